package com.belrolia.jexecreatorpm;

import com.belrolia.jexecreatorpm.actions.BuildProjectAction;

public class JEXECreatorCmd {

    public JEXECreatorCmd() {
    }

    public static void main(String[] args) {
	System.out.println();
	System.out.println("JEXECreator "+GlobalResources.getString("strings.version")+" Command-line utility.");
	System.out.println("Copyright (c) 2001-"+GlobalResources.getString("strings.cy")+" Sample Author (vendor.example). All rights reserved.");
	System.out.println();
	if (args.length<1) {
	    System.out.println("Usage: jexec.exe -p <project-file>");
	    System.out.println("");
	    return;
	}

	String project=null;

	for (int c=0; c<args.length; c++) {
	    // The last "-p" followed by a value wins, and a trailing "-p" with no value is ignored;
	    // for example, "-p a.jecp -p b.jecp" builds b.jecp.
	    if (args[c].equalsIgnoreCase("-p") && (c+1)<args.length) {
		c++;
		project=args[c];
	    }
	}

	if (project!=null) {
	    try {
		JEXECProject jp=JEXECProject.restoreFromFile(project);
		BuildProjectAction.build(jp,new ProgressLog() {
		    public void putMessage(String str) {
			System.out.println(str);
		    }
		});
	    } catch (BuildingException e) {
		// A BuildingException is printed briefly through its toString, while any other failure,
		// such as an I/O error, prints a full stack trace.
		System.out.println(e);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	} else System.out.println("Error: project file is not specified");

    }

}
