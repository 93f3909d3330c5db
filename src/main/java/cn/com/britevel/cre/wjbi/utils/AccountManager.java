/*
 * Keeps one shared account record (user name, password and four permission slots) and a permission
 * enum whose constants each carry a flag and a list of observers. The observers are called back
 * when notisfyChange is invoked.
 */
package cn.com.britevel.cre.wjbi.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理模块
 */
public class AccountManager {

	private static AccountManager instance = null;

	public String USER_NAME;
	public String PASSWORD;
	/**
	 * These fields point to the shared enum constants. A change to priorityExist through one of
	 * them is therefore seen through every reference, including Priority.PURCHASE itself.
	 */
	public Priority PURCHASE = Priority.PURCHASE;
	public Priority wefafa = Priority.Wefafa;
	public Priority mobileReport = Priority.BI;
	public Priority oa = Priority.OA;

	private AccountManager() {
	}

	public static AccountManager getInstance() {
		if (instance == null) {
			synchronized (AccountManager.class) {
				if (instance == null) {
					instance = new AccountManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 权限模块枚举
	 */
	public enum Priority implements PrioritySubject {
		Wefafa, BI, OA, PURCHASE;
		// 用于标识是否具有该权限，或权限是否存在
		public boolean priorityExist;

		private List<PriorityObserver> observerList = new ArrayList<>();

		@Override
		public void register(PriorityObserver priorityObserver) {
			// Duplicates are kept, so an observer added twice is called twice per notisfyChange.
			// unRegister removes only one occurrence.
			observerList.add(priorityObserver);
		}

		@Override
		public void unRegister(PriorityObserver priorityObserver) {
			observerList.remove(priorityObserver);
		}

		@Override
		public void notisfyChange() {
			if (observerList.size() > 0) {
				for (PriorityObserver o : observerList) {
					o.updateAndRefresh();
				}
			}
		}

	}
}
