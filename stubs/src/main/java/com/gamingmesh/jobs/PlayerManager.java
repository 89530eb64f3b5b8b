// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.PlayerManager: job data in memory by UUID.
package com.gamingmesh.jobs;

import com.gamingmesh.jobs.container.JobsPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class PlayerManager {
	final Map<UUID, JobsPlayer> players = new HashMap<>();
	public JobsPlayer getJobsPlayer(Player player){
		return players.computeIfAbsent(player.getUniqueId(), uuid -> new JobsPlayer());
	}
}
