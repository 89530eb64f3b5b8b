// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.Jobs.
package com.gamingmesh.jobs;

public class Jobs {
	static final PlayerManager PLAYER_MANAGER = new PlayerManager();
	public static PlayerManager getPlayerManager(){
		return PLAYER_MANAGER;
	}
}
