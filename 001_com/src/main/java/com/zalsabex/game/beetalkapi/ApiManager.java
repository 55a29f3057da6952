/*
 * Holds one ZalsabexGameAPI and hands it out typed as each interface it implements, so every
 * getter returns that same object except getUILoopApi, which returns its UILoop field.
 */
package com.zalsabex.game.beetalkapi;

/**
 * Lazily created singleton that exposes one ZalsabexGameAPI instance through each of its
 * interfaces.
 */
public class ApiManager {
	private ZalsabexGameAPI mZalsabexApi;
	private ApiManager(){
		mZalsabexApi = new ZalsabexGameAPI();
	}
	private static ApiManager mInstance;
	/**
	 * Synchronized so that concurrent first calls still build only one instance.
	 */
	public synchronized static ApiManager getInstance() {
		if(mInstance==null){
			mInstance = new ApiManager();
		}
		return mInstance;
	}
	
	public IApplicationAPI getApplicationAPI(){
		return mZalsabexApi;
	}
	public ILoggingAPI getLoggingAPI(){
		return mZalsabexApi;
	}
	
	public ILoopAPI getUILoopApi(){
		return mZalsabexApi.UILoop;
	}
	
	public IImageManagerAPI getImageManagerAPI(){
		return mZalsabexApi;
	}
	
	public INetworkAPI getNetworkAPI(){
		return mZalsabexApi;
	}
	
	public IUserInfoAPI getUserAPI(){
		return mZalsabexApi;
	}
	
	public IFileSystemAPI getFileSystemAPI(){
		return mZalsabexApi;
	}
	
	public ILRUCache getCacheAPI(){
		return mZalsabexApi;
	}
	
	public IResourceAPI getResourceAPI(){
		return mZalsabexApi;
	}
}
