/*
 * Runs a filter screen for the nearby list: it offers sex, verification, age-band and online-time
 * choices plus a country, restores them from the condition kept by UserInfoManager, and on confirm
 * saves a new condition and returns the choices to the caller. initEventAndData builds the two
 * checkbox groups and attaches single-choice listeners before restoring saved values, so restoring
 * goes through the same listeners. The age() and time() readers and the restore switches share one
 * numeric code per box. Country comes back from CountryPickerActivity through request code 11 and
 * is held in mCountry until confirm.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.CountryPickerActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.Country;
import com.calnovio.android.network.userinfo.UserInfoSearchCondition;

import java.util.ArrayList;
import java.util.List;

public class NearbySearchActivity extends BaseAppActivity implements View.OnClickListener {
	@BindView(R.id.pop_nearby_cancle)
	TextView popNearbyCancle;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.pop_nearby_sure)
	TextView popNearbySure;
	@BindView(R.id.title_layout)
	LinearLayout titleLayout;
	@BindView(R.id.pop_nearby_nosex)
	RadioButton popNearbyNosex;
	@BindView(R.id.pop_nearby_man)
	RadioButton popNearbyMan;
	@BindView(R.id.pop_nearby_woman)
	RadioButton popNearbyWoman;
	@BindView(R.id.pop_nearby_sex)
	RadioGroup popNearbySex;
	@BindView(R.id.pop_nearby_country)
	TextView popNearbyCountry;
	@BindView(R.id.pop_nearby_time)
	CheckBox popNearbyTime;
	@BindView(R.id.pop_nearby_time_15)
	CheckBox popNearbyTime15;
	@BindView(R.id.pop_nearby_time_3)
	CheckBox popNearbyTime3;
	@BindView(R.id.pop_nearby_time_day)
	CheckBox popNearbyTimeDay;
	@BindView(R.id.pop_nearby_norenzhen)
	RadioButton popNearbyNorenzhen;
	@BindView(R.id.pop_nearby_renzhen_yes)
	RadioButton popNearbyRenzhenYes;
	@BindView(R.id.pop_nearby_renzhen)
	RadioGroup popNearbyRenzhen;
	@BindView(R.id.pop_nearby_bir)
	CheckBox popNearbyBir;
	@BindView(R.id.pop_nearby_bir60)
	CheckBox popNearbyBir60;
	@BindView(R.id.pop_nearby_bir70)
	CheckBox popNearbyBir70;
	@BindView(R.id.pop_nearby_bir80)
	CheckBox popNearbyBir80;
	@BindView(R.id.pop_nearby_bir90)
	CheckBox popNearbyBir90;
	@BindView(R.id.pop_nearby_bir00)
	CheckBox popNearbyBir00;
	@BindView(R.id.layout)
	RelativeLayout layout;
	@BindView(R.id.main_layout)
	RelativeLayout mainLayout;
	/**
	 * Online-time boxes in the order time() scans them; timeChange keeps at most one checked.
	 */
	private List<CheckBox> timeCheckBox;
	/**
	 * Age-band boxes, the no-limit box first and then 60 through 00; birChange keeps them
	 * single-choice.
	 */
	private List<CheckBox> birCheckBox;
	/**
	 * Country chosen so far; null means no country filter and is saved as null in the condition.
	 */
	private Country mCountry;

	/**
	 * Finishes with the same slide pair used by every exit path and sets no result, so the caller
	 * sees a cancel.
	 */
	@OnClick(R.id.main_layout) public void clickMain() {
		finish();
		this.overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
	}

	/**
	 * Does nothing when the inner layout is tapped.
	 */
	@OnClick(R.id.layout) public void clickLayout() {
	}

	/**
	 * Back acts like cancel: it finishes without a result and plays the exit animation instead of
	 * the default back handling.
	 */
	@Override public void onBackPressed() {
		finish();
		this.overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
	}

	/**
	 * Layout the base class inflates; it must contain every ID bound above.
	 */
	@Override protected int getLayout() {
		return R.layout.pop_nearby;
	}

	@Override protected void initEventAndData() {
		// A touch outside the window also closes the screen, again with no result.
		this.setFinishOnTouchOutside(true);
		popNearbyCancle.setOnClickListener(this);
		popNearbySure.setOnClickListener(this);
		popNearbyCountry.setOnClickListener(this);

		timeCheckBox = new ArrayList<>();
		birCheckBox = new ArrayList<>();
		// Defaults before restore: no verification filter and any sex. These are radio buttons in
		// groups, so a later setChecked on another button in the same group clears them.
		popNearbyNorenzhen.setChecked(true);
		popNearbyNosex.setChecked(true);

		timeCheckBox.add(popNearbyTime15);
		timeCheckBox.add(popNearbyTime3);
		timeCheckBox.add(popNearbyTimeDay);
		timeCheckBox.add(popNearbyTime);

		birCheckBox.add(popNearbyBir);
		birCheckBox.add(popNearbyBir60);
		birCheckBox.add(popNearbyBir70);
		birCheckBox.add(popNearbyBir80);
		birCheckBox.add(popNearbyBir90);
		birCheckBox.add(popNearbyBir00);

		// Only a check calls timeChange; the unchecks it issues come back here with isChecked
		// false and are ignored, so the calls do not recurse.
		for (CheckBox checkbox : timeCheckBox) {
			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
					if (isChecked) {
						timeChange(checkBox.getId());
					}
				}
			});
		}
		for (CheckBox checkbox : birCheckBox) {
			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
					if (isChecked) {
						birChange(checkBox.getId());
					}
				}
			});
		}
		// Restore runs after the listeners exist, so each setChecked(true) below also unchecks the
		// rest of its group and locks the chosen box. With no saved condition, no time or age box
		// is checked and both readers fall back to 0.
		UserInfoSearchCondition searchCondition =
				UserInfoManager.newInstance().getSearchCondition();
		if (searchCondition != null) {
			int age = searchCondition.getAge();
			int sex = searchCondition.getSex();
			// The stored sort key maps back to the time box that sets it: "time" 15, "distance" 3.
			int time = "time".equals(searchCondition.getTime()) ? 1
					: "distance".equals(searchCondition.getTime()) ? 2 : 0;
			int certificate = searchCondition.getCertificate();
			// Only the yes button is touched; for 0 the default set above leaves the
			// no-verification button checked.
			if (certificate == 0) {
				popNearbyRenzhenYes.setChecked(false);
			} else {
				popNearbyRenzhenYes.setChecked(true);
			}

			// Sex codes 1 and 2 select the two named buttons and any other value falls back to no
			// filter, matching what onClick writes.
			if (sex == 1) {
				popNearbyMan.setChecked(true);
			} else if (sex == 2) {
				popNearbyWoman.setChecked(true);
			} else {
				popNearbyNosex.setChecked(true);
			}

			// Age codes 0 to 5 follow birCheckBox order; an unknown code leaves the group
			// unchecked, and age() then reports 0.
			switch (age) {
			case 0:
				popNearbyBir.setChecked(true);
				break;
			case 1:
				popNearbyBir60.setChecked(true);
				break;
			case 2:
				popNearbyBir70.setChecked(true);
				break;
			case 3:
				popNearbyBir80.setChecked(true);
				break;
			case 4:
				popNearbyBir90.setChecked(true);
				break;
			case 5:
				popNearbyBir00.setChecked(true);
				break;
			default:
				break;
			}

			// Example: a saved key of "distance" gives time 2, which checks popNearbyTime3 here,
			// and time() returns 2 again on confirm.
			switch (time) {
			case 0:
				popNearbyTime.setChecked(true);
				break;
			case 1:
				popNearbyTime15.setChecked(true);
				break;
			case 2:
				popNearbyTime3.setChecked(true);
				break;
			case 3:
				popNearbyTimeDay.setChecked(true);
				break;
			default:
				break;
			}

			// Also refreshes the country label; a null country shows the no-limit text.
			setCountry(searchCondition.getCountry());
		}
	}

	// 被选中的时间选项
	private void timeChange(int changeId) {
		// Example: checking popNearbyTime3 unchecks 15, day and time and makes them clickable,
		// while popNearbyTime3 becomes unclickable, so tapping it again cannot leave the group
		// empty.
		for (CheckBox checkbox : timeCheckBox) {
			if (checkbox.getId() != changeId) {
				checkbox.setChecked(false);
				checkbox.setClickable(true);
			} else {
				checkbox.setClickable(false);
			}
		}
	}

	public void setCountry(Country country) {
		this.mCountry = country;
		// The null checks on the label let this run before views are bound; mCountry is set first
		// either way.
		if (country == null) {
			if (popNearbyCountry != null) popNearbyCountry.setText("不限");
			return;
		} else if (popNearbyCountry != null) {
			popNearbyCountry.setText(mCountry.getName());
		}
	}

	// 被选中的年龄选项
	private void birChange(int changeId) {

		// Same rule as timeChange for the age boxes: only the box with changeId stays checked, and
		// it becomes unclickable.
		for (CheckBox checkbox : birCheckBox) {
			if (checkbox.getId() != changeId) {
				checkbox.setChecked(false);
				checkbox.setClickable(true);
			} else {
				checkbox.setClickable(false);
			}
		}
	}

	/**
	 * Returns 0 for pop_nearby_time and 1–3 for 15, 3 and day. With none checked it also returns
	 * 0. The codes must match the restore switch in initEventAndData.
	 */
	private int time() {
		int time = 0;
		// Scans in list order and stops at the first checked box; timeChange leaves at most one
		// checked.
		for (CheckBox checkBox : timeCheckBox) {
			if (checkBox.isChecked()) {
				switch (checkBox.getId()) {
				case R.id.pop_nearby_time:
					time = 0;
					break;
				case R.id.pop_nearby_time_15:
					time = 1;
					break;
				case R.id.pop_nearby_time_3:
					time = 2;
					break;
				case R.id.pop_nearby_time_day:
					time = 3;
					break;
				default:
					break;
				}
				break;
			}
		}
		return time;
	}

	/**
	 * Returns 0 for pop_nearby_bir and 1–5 for 60 through 00. With none checked it also returns 0.
	 * The codes must stay in step with initEventAndData.
	 */
	private int age() {
		int age = 0;
		// Stops at the first checked box; birChange leaves at most one checked, so list order does
		// not change the result.
		for (CheckBox checkBox : birCheckBox) {
			if (checkBox.isChecked()) {
				switch (checkBox.getId()) {
				case R.id.pop_nearby_bir:
					age = 0;
					break;
				case R.id.pop_nearby_bir60:
					age = 1;
					break;
				case R.id.pop_nearby_bir70:
					age = 2;
					break;
				case R.id.pop_nearby_bir80:
					age = 3;
					break;
				case R.id.pop_nearby_bir90:
					age = 4;
					break;
				case R.id.pop_nearby_bir00:
					age = 5;
					break;
				default:
					break;
				}
				break;
			}
		}
		return age;
	}

	@Override public void onClick(View v) {
		// Cancel, confirm and country taps arrive here through the listeners set in
		// initEventAndData.
		switch (v.getId()) {
		case R.id.pop_nearby_cancle:
			finish();
			this.overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
			break;
		case R.id.pop_nearby_sure:
			int certificate = 0;// 是否认证：0=no 1=yes
			int sex = 0;// 0所有 1男 2女：sex
			int age = 0;// : age 0 所有，1-5 指选项
			int time = 0;// 在线时间
			// Verification and sex are read from the radio buttons: anything other than yes, or
			// other than man and woman, gives 0.
			if (popNearbyRenzhenYes.isChecked()) {
				// 是认证的
				certificate = 1;
			} else {
				certificate = 0;
			}
			if (popNearbyMan.isChecked()) {
				sex = 1;
			} else if (popNearbyWoman.isChecked()) {
				sex = 2;
			} else {
				sex = 0;
			}
			age = age();
			time = time();
			// The extras carry the raw codes, so the caller gets time as 0 to 3 while the saved
			// condition keeps a sort key.
			Intent data = new Intent();
			data.putExtra("NEARBY_SEARCH_CERTIFICATE", certificate);
			data.putExtra("NEARBY_SEARCH_SEX", sex);
			data.putExtra("NEARBY_SEARCH_AGE", age);
			data.putExtra("NEARBY_SEARCH_TIME", time);

			UserInfoSearchCondition userInfoSearchCondition = new UserInfoSearchCondition();
			userInfoSearchCondition.setAge(age);
			userInfoSearchCondition.setCertificate(certificate);
			userInfoSearchCondition.setSex(sex);
			// Stored as the nearby list's sort key, as the nearby search dialog stores it.
			userInfoSearchCondition.setTime(time == 1 ? "time" : time == 2 ? "distance" : "default");
			userInfoSearchCondition.setCountry(mCountry);
			// Country is put only when one is chosen, so the caller must treat a missing extra as
			// no country.
			if (mCountry != null) {
				data.putExtra("NEARBY_SEARCH_COUNTRY", mCountry);
			}
			// Saving before finishing means the next opening of this screen restores these
			// choices.
			UserInfoManager.newInstance().setSearchCondition(userInfoSearchCondition);

			// RESULT_OK is set only on this path; every other exit leaves the default canceled
			// result.
			setResult(RESULT_OK, data);
			finish();
			this.overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
			break;
		case R.id.pop_nearby_country:
			// isPop is passed to the picker, and request code 11 must match the check in
			// onActivityResult.
			Intent intent = new Intent(this, CountryPickerActivity.class);
			intent.putExtra("isPop", true);
			startActivityForResult(intent, 11);
			break;
		default:
			break;
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A canceled picker keeps the current country; an OK result without SELECT_COUNTRY clears
		// it to no filter.
		if (resultCode == RESULT_OK) {
			if (requestCode == 11) {
				if (data != null && data.hasExtra("SELECT_COUNTRY")) {
					Country country = (Country) data.getSerializableExtra("SELECT_COUNTRY");
					setCountry(country);
				} else {
					setCountry(null);
				}
			}
		}
	}
}
