package cn.com.britevel.cre.wjbi.bean;

/**
 * Fields are public with no accessors; callers read and write them directly.
 */
public class CollectionBean {
	public String sort;//排序
	public String key1;//表名
	public String key2;//字段
	public String shopValue;//值下钻
	public String userId;//用户ID
}
