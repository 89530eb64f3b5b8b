// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.JobsPlayer.
package com.gamingmesh.jobs.container;

import java.util.ArrayList;
import java.util.List;

public class JobsPlayer {
	final List<JobProgression> progressions = new ArrayList<>();
	public List<JobProgression> getJobProgression(){
		return progressions;
	}
	public void setLevel(String job, int level){
		for(JobProgression progression : progressions){
			if(progression.job.getName().equals(job)){
				progression.level = level;
				return;
			}
		}
		progressions.add(new JobProgression(new Job(job), level));
	}
}
