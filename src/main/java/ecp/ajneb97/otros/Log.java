/*
 * Keeps a plain-text craft log in log.txt in the plugin's data folder. setLog reads the whole file
 * through getLog, adds one entry and writes everything back, so each call rewrites the file. When
 * firstTime finds the file missing, getLog first creates it with createFile's header.
 */
package ecp.ajneb97.otros;

import ecp.ajneb97.EpicCraftingsPlus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Log {

	private EpicCraftingsPlus plugin;
	public Log(EpicCraftingsPlus plugin) {
		this.plugin = plugin;
	}
	public String getLog() {
		// A missing file is started anew with its header, as at start-up.
		if(firstTime()){
			createFile();
		}
		try {
			byte[] bytes = Files.readAllBytes(getPath());
			// The bytes are decoded with the platform default charset, the same one getBytes uses
			// when the file is written.
			return new String(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	public Path getPath() {
		return Paths.get(new File(plugin.getDataFolder(), "log.txt").getPath());
	}
	public void setLog(String player,String craft) {
		String content = getLog();
		// A file that can't be read is left as it is.
		if(content == null){
			return;
		}
		
		String delimiterLine = "\n";
		
		content = content+delimiterLine;
		
		// The date uses day, unpadded month, year and 12-hour time. Each entry is preceded by "\n"
		// and ends with "\r\n".
		String date = new SimpleDateFormat("dd-M-yyyy hh:mm:ss").format(new Date());

		content = content+date+" Player: "+player+" - Crafting: "+craft+"\r\n";
		try {
			Files.write(getPath(), content.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public boolean firstTime() {
	    return Files.notExists(getPath());
	}
	public void createFile() {
		long dateNow = System.currentTimeMillis();
		String delimiterLine = "\r\n";
		String content = "Log"+delimiterLine;
		// The header holds the creation time as raw epoch milliseconds, not as a formatted date.
		content += "date: "+dateNow+" "+delimiterLine;
		try {
			Files.write(getPath(), content.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
