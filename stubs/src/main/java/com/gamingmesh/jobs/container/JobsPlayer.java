// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.JobsPlayer.
package com.gamingmesh.jobs.container;

import java.util.*;

public class JobsPlayer {
	final List<JobProgression> l=new ArrayList<>();
	public List<JobProgression> getJobProgression(){return l;}
	public void setLevel(String job,int level){
		for(JobProgression p:l)if(p.j.getName().equals(job)){p.v=level;return;}
		l.add(new JobProgression(new Job(job),level));
	}
}
