// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.JobProgression.
package com.gamingmesh.jobs.container;

public class JobProgression {
	final Job j;int v;
	JobProgression(Job j,int v){this.j=j;this.v=v;}
	public Job getJob(){return j;}
	public int getLevel(){return v;}
}
