// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.PlayerManager: job data in memory by UUID.
package com.gamingmesh.jobs;

import com.gamingmesh.jobs.container.JobsPlayer;
import java.util.*;
import org.bukkit.entity.Player;

public class PlayerManager {
	final Map<UUID,JobsPlayer> m=new HashMap<>();
	public JobsPlayer getJobsPlayer(Player p){return m.computeIfAbsent(p.getUniqueId(),k->new JobsPlayer());}
}
