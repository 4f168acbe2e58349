/*
 * Holds one news row, with every field, even the counts and the time, kept as a String.
 */
package com.evrorex.tp005.Article;

/**
 * A news row, as the server's list (mid 21) answers it.
 */
public class ArticleListBean {
	public String itemid;
	public String title;
	public String thumb;
	public String top;
	public String comment;
	public String copyfrom;
	public String addtime;
	public String introduce;
}
