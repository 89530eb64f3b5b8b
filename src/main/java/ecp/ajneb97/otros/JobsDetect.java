/*
 * Checks job levels from the Jobs plugin against requirement strings split on commas. Part 1 is a
 * job name and part 2 a required level, so "x,Miner,10" needs Miner at level 10 or more.
 * tieneNivelJobs and getJobUserLevel scan the player's job progressions for that name. getJob and
 * getJobLevelRequired only parse the string and ignore the player.
 */
package ecp.ajneb97.otros;

import com.gamingmesh.jobs.Jobs;
import com.gamingmesh.jobs.container.JobProgression;

import org.bukkit.entity.Player;

public class JobsDetect {

	public boolean tieneNivelJobs(Player player,String requirement) {
		for(JobProgression jobUserInfo : Jobs.getPlayerManager().getJobsPlayer(player).getJobProgression()) {
		    
			String[] req = requirement.split(",");
			String jobRequerido = req[1];
			int levelRequerido = Integer.valueOf(req[2]);
			
			if(jobUserInfo.getJob().getName().equals(jobRequerido)) {
				if(jobUserInfo.getLevel()>=levelRequerido) {
					return true;
				}
			}
		}
		// A player with no progression in that job, or with no progressions at all, gets false.
		return false;
	}
	public String getJob(Player player,String requirement) {
		String[] req = requirement.split(",");
		return req[1];
	}
	public int getJobLevelRequired(Player player,String requirement) {
		String[] req = requirement.split(",");
		return Integer.valueOf(req[2]);
	}
	public int getJobUserLevel(Player player,String requirement) {
		for(JobProgression jobUserInfo : Jobs.getPlayerManager().getJobsPlayer(player).getJobProgression()) {
		    
			String[] req = requirement.split(",");
			String jobRequerido = req[1];
			
			if(jobUserInfo.getJob().getName().equals(jobRequerido)) {
				return jobUserInfo.getLevel();
			}
		}
		// A player with no progression in the named job gets 0, the same value as a real level 0.
		return 0;
	}
}
