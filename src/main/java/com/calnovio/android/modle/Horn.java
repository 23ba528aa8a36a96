/*
 * Holds one horn entry (id, name, text) plus an isChecked flag that the model itself never
 * changes. The flag starts false and changes only through setIsChecked. Because the class is
 * Serializable, the flag is written along with the horn data.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * Desc: 喇叭model
 */
public class Horn implements Serializable {
	private String horn_id;
	private String horn_name;
	private String horn_text;

	private boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setHorn_id(String horn_id) {
		this.horn_id = horn_id;
	}

	public void setHorn_name(String horn_name) {
		this.horn_name = horn_name;
	}

	public String getHorn_id() {
		return horn_id;
	}

	public String getHorn_name() {
		return horn_name;
	}

	public String getHorn_text() {
		return horn_text;
	}

	public void setHorn_text(String horn_text) {
		this.horn_text = horn_text;
	}
}
