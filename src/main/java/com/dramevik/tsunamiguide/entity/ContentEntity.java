package com.dramevik.tsunamiguide.entity;

/**
 * One entry of the content list: read from the json, or a row of the favorites table.
 */
public class ContentEntity {
	private int id;
	/**
	 * The name is also the key for favorite lookups and removal.
	 */
	private String name;
	private String path;
	private String category;
	/**
	 * A drawable resource id; 0 shows no icon.
	 */
	private int resIcon;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getResIcon() {
		return resIcon;
	}

	public void setResIcon(int resIcon) {
		this.resIcon = resIcon;
	}
}
