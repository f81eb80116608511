/*
 * Holds the description of one level: a type code, background and optional animated background,
 * list and sound names, and its PictureItem entries. The three constructors differ only in which
 * of these they take; the one without a type fixes it at 1.
 */
package ralbevan.childrenpiramid;

import java.util.ArrayList;
import java.util.List;

public class LevelItem {
	int levelType;

	String background=null;
	List<PictureItem> items=null;
	String list;
	String sound;
	int animatedBackground = 0;

	boolean isBukvy = false;

	LevelItem(int levelType, String background, String list, String sound, PictureItem[] items)
	{
		this.levelType = levelType;
		
		this.background = background;
		this.list = list;
		this.sound = sound;
		setItemsByArray(items);
	}
	LevelItem(int levelType, String background, int animatedBackground, String list, String sound, PictureItem[] items)
	{
		this.levelType = levelType;
		
		this.background = background;
		this.animatedBackground = animatedBackground;
		this.list = list;
		this.sound = sound;
		setItemsByArray(items);
	}
	LevelItem(String background, String list, String sound, PictureItem[] items)
	{
		levelType = 1;
		
		this.background = background;
		this.list = list;
		this.sound = sound;
		setItemsByArray(items);
	}
	void setItemsByArray(PictureItem[] items)
	{
		// An existing list is cleared and reused rather than replaced; a null array leaves the
		// list empty.
		if (this.items == null) this.items = new ArrayList<PictureItem>();
		else this.items.clear();
		if (items != null) {
			for (int i=0; i<items.length; i++) {
				this.items.add(items[i]);
			}
		}
	}
	public void addItem(PictureItem item)
	{
		// The list is created on first use, so items can be added even when no array was given.
		if (items==null) items = new ArrayList<PictureItem>();
		items.add(item);
	}
}
