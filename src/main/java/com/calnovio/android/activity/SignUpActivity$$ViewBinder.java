/*
 * Wires the sign-up screen's views to SignUpActivity. bind looks up six views by id, stores them
 * in the activity's fields, and attaches debounced click listeners that call the activity's
 * handler methods. Three layout rows are looked up only to receive click handlers and are not
 * stored. unbind clears the same six fields. Each lookup's description string names the field or
 * method in the error reported when a required view is not found in the source.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The photo view is both a stored field and the trigger for doSelectPhoto, so the listener
    // below goes on this same looked-up view.
    view = finder.findRequiredView(source, R.id.register_image_add_photo, "field 'mRegisterImageAddPhoto' and method 'doSelectPhoto'");
    target.mRegisterImageAddPhoto = finder.castView(view, R.id.register_image_add_photo, "field 'mRegisterImageAddPhoto'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSelectPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.register_input_city, "field 'mRegisterInputCity'");
    target.mRegisterInputCity = finder.castView(view, R.id.register_input_city, "field 'mRegisterInputCity'");
    view = finder.findRequiredView(source, R.id.register_input_country, "field 'mRegisterInputCountry'");
    target.mRegisterInputCountry = finder.castView(view, R.id.register_input_country, "field 'mRegisterInputCountry'");
    view = finder.findRequiredView(source, R.id.register_input_birthday, "field 'mRegisterInputBirthday'");
    target.mRegisterInputBirthday = finder.castView(view, R.id.register_input_birthday, "field 'mRegisterInputBirthday'");
    view = finder.findRequiredView(source, R.id.register_btn_submit, "field 'mRegisterBtnSubmit' and method 'doSignUp'");
    target.mRegisterBtnSubmit = finder.castView(view, R.id.register_btn_submit, "field 'mRegisterBtnSubmit'");
    // The submit button starts the upload and registration through doSignUp, and debouncing keeps
    // a double tap from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSignUp();
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn_male, "field 'mRegisterBtnMale'");
    target.mRegisterBtnMale = finder.castView(view, R.id.register_btn_male, "field 'mRegisterBtnMale'");
    // The birthday, city and country rows are not kept in fields; only their listeners are
    // attached. The text views inside them are bound separately above.
    view = finder.findRequiredView(source, R.id.register_layout_input_birthday, "method 'showBirthDayDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showBirthDayDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.register_layout_input_city, "method 'jumpToSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSelectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.register_layout_input_country, "method 'jumpToSelectCountry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSelectCountry();
      }
    });
  }

  /**
   * Clears only the six fields that bind set; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mRegisterImageAddPhoto = null;
    target.mRegisterInputCity = null;
    target.mRegisterInputCountry = null;
    target.mRegisterInputBirthday = null;
    target.mRegisterBtnSubmit = null;
    target.mRegisterBtnMale = null;
  }
}
