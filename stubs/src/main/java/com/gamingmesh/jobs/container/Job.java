// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.Job.
package com.gamingmesh.jobs.container;

public class Job {
	final String name;
	Job(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
}
