// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.JobProgression.
package com.gamingmesh.jobs.container;

/**
 * Holds only a job and its level, none of the experience kept by the Jobs plug-in.
 */
public class JobProgression {
	final Job job;
	int level;
	JobProgression(Job job, int level){
		this.job = job;
		this.level = level;
	}
	public Job getJob(){
		return job;
	}
	public int getLevel(){
		return level;
	}
}
