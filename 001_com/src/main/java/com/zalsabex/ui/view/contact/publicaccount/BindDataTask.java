/*
 * Runnable that rebinds the host's list data, so the host can schedule the rebind for later.
 */
package com.zalsabex.ui.view.contact.publicaccount;

final class BindDataTask implements Runnable { 
	final PublicAccountHost host;
	
	BindDataTask(PublicAccountHost host){
		this.host = host;
	}
	
    @Override 
    public final void run() { 
    	host.bindData();
    } 
}
