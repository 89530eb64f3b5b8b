// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.Jobs.
package com.gamingmesh.jobs;

public class Jobs {
	static final PlayerManager pm=new PlayerManager();
	public static PlayerManager getPlayerManager(){return pm;}
}
