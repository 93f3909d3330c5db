/*
 * Wraps the app's shared-preference reads and writes behind a single instance that is created on
 * first use, taking the context from UIUtils on every call. The user id, guide marker and version
 * code are stored under fixed global keys. Every other value goes through the overload that takes
 * getUser() as an extra argument, so those entries are tied to whichever user id was last saved.
 * saveUser therefore has to run before the per-user setters and getters, and switching users
 * changes which stored values they see. The password is stored encrypted, and the Basic value is
 * stored with its prefix already attached.
 */
package cn.com.britevel.cre.wjbi.manager;

import cn.com.britevel.cre.wjbi.utils.CRVEncrypt;
import cn.com.britevel.cre.wjbi.utils.SharePreferencesUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * 封装 SharePreference 方法及获取配置文件中参数
 */

public class SPManager {
	/**
	 * Shared instance, null until the first getInstance call creates it.
	 */
	private static SPManager SP;

	public static SPManager getInstance(){
		if(SP == null)
			SP = new SPManager();
		return SP;
	}
	
	/**
	 * 保存登录人员Id
	 * 
	 * @param user
	 */
	public void saveUser(String user){
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(), "user", user);
	}
	
	/**
	 * 获取登录人员Id
	 * 
	 */
	public String getUser(){
		return SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), "user");
	}
	
	/**
	 * 保存登录密码
	 * 
	 * @param pwd
	 *            密码
	 */
	public void savePwd(String pwd) {
		try {
			// Encrypts before storing; if encryption throws, the stack trace is printed and
			// nothing is written, so any earlier password for this user stays in place.
			SharePreferencesUtils.getInstance().save(UIUtils.getContext(), getUser(),"pwd", CRVEncrypt.encrypt(pwd));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取登录密码
	 * 
	 */
	public String getPwd() {
		String pwd = SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), getUser(),"pwd");

		try {
			// On any decryption failure the method falls through to return an empty string rather
			// than the raw stored text.
			return CRVEncrypt.decrypt(pwd);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
		
	/**
	 * 保存APPCID
	 * 
	 * 
	 */
	public void saveAppCID(String appCID){
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(), getUser(),"appCID", appCID);
	}

	/**
	 * 获取APPCID
	 * 
	 * 
	 */
	public String getAppCID(){
		return SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), getUser(),"appCID");
	}

    /**
	 * 保存Base
	 * 
	 * 
	 */
	public void saveBase(String base){
		// Stores the value trimmed and prefixed, so an input of " abc " is saved as "Basic abc",
		// and getBase returns it in that form; a null argument throws on trim.
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(), getUser(),"base", "Basic "+base.trim());
	}

	/**
	 * 获取Base
	 * 
	 * 
	 */
	public String getBase(){
		return SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), getUser(),"base");
	}
	
	/**
	 * 保存AppEndPoint
	 * 
	 * 
	 */
	public void saveAppEndPoint(String appEndPoint){
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(), getUser(),"appEndPoint", appEndPoint);
	}

	/**
	 * 获取AppEndPoint
	 * 
	 * 
	 */
	public String getAppEndPoint(){
		return SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), getUser(),"appEndPoint");
	}	
	
	public void saveGuideMarker(boolean guideMarker){
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(), "guideMarker", guideMarker);
	}
	
	public boolean getGuideMarker(){
		// Returns false when the marker was never saved.
		return SharePreferencesUtils.getInstance().getBooleanValue(UIUtils.getContext(), "guideMarker",false);
	}	

	/**
	 * 保存更新时间
	 * 
	 * 
	 */
	public void saveUpdateTime(String updateTime){
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(), getUser(),"updatetime", updateTime);
	}

	/**
	 * 获取更新时间
	 * 
	 * 
	 */
	public String getUpdateTime(){
		return  SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), getUser(),"updatetime");
	}
	
	/**
	 * 保存 收藏信息
	 * 
	 * 
	 */
	public void saveCollection(String collection){
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(), getUser(),"collection", collection);
	}

	/**
	 * 获取 收藏信息
	 * 
	 * 
	 */
	public String getCollection(){
		return SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), getUser(),"collection");
	}
	
	/**
	 * 保存 收藏信息更新时间（当前时间）
	 * 
	 * 
	 */
	public void saveCollectionUpdateTime(){
		// Formats the current time as a 19-character local timestamp in yyyy-MM-dd HH:mm:ss form,
		// and getCollectionUpdateTime returns that string unchanged.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINESE);
		long lcc_time = System.currentTimeMillis();
		String cc_time = sdf.format(new Date(lcc_time));
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(), getUser(),"collectionUpdateTime", cc_time);
	}

	/**
	 * 获取 收藏信息更新时间
	 * 
	 * 
	 */
	public String getCollectionUpdateTime(){
		return SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), getUser(),"collectionUpdateTime");
	}
		
	/**
	 * 保存App version code
	 * 
	 * @param versionCode
	 */
	public void saveVersionCode(int versionCode) {
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(), "versionCode", versionCode);
	}
	
	/**
	 * 获取App version code
	 * 
	 * 
	 */
	public int getVersionCode() {
		return SharePreferencesUtils.getInstance().getIntValue(UIUtils.getContext(), "versionCode");
	}

}
