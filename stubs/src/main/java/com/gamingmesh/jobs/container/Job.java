// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.Job.
package com.gamingmesh.jobs.container;

public class Job {
	final String n;
	Job(String n){this.n=n;}
	public String getName(){return n;}
}
