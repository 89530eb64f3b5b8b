/*
 * Checks start-up through the Servidor harness: enabling the plugin writes config.yml,
 * messages.yml and a log.txt that begins with its header. After one host tick, a log dated eight
 * days back is replaced, and both its old date and its entries are gone.
 */
package ecp.ajneb97;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ArranqueTest extends Servidor {
	
	@Test
	void habilitadoEscribeSusArchivosYRenuevaElLogViejo() throws Exception {
		File datos = plugin.getDataFolder();
		assertTrue(new File(datos, "config.yml").exists());
		assertTrue(new File(datos, "messages.yml").exists());
		File log = new File(datos, "log.txt");
		assertTrue(new String(Files.readAllBytes(log.toPath())).startsWith("Log\r\ndate: "));
		
		// 8 times 86400000 ms puts the stored date eight days before now.
		long viejo = System.currentTimeMillis()-8*86400000L;
		Files.write(log.toPath(), ("Log\r\ndate: "+viejo+" \r\n\n01-1-2020 10:00:00 Player: Steve - Crafting: sword\r\n").getBytes());
		host.tick();
		String contenido = new String(Files.readAllBytes(log.toPath()));
		assertFalse(contenido.contains(viejo+""));
		assertFalse(contenido.contains("Crafting: sword"));
	}
}
