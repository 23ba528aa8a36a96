/*
 * Binds the payment screen's twelve views to fields on the activity and later releases them. bind
 * finds each view by resource id in the source and casts it to the field's declared type. unbind
 * nulls the same twelve fields so the activity stops holding on to its view tree.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

/**
 * Generic over T, so one binder serves PayApplyVActivity and any subclass of it. Because the
 * fields are assigned directly from this class, they must not be private.
 */
public class PayApplyVActivity$$ViewBinder<T extends PayApplyVActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local variable is reused to hold each found view before it is cast into its field.
        View view;
        // The field description goes to findRequiredView so that a layout without this id fails
        // with an error naming the field, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
        // castView casts to the field's declared type, so a view of another class under this id
        // fails here, with the id and the field named.
        target.payMoney = finder.castView(view, R.id.pay_money, "field 'payMoney'");
        view = finder.findRequiredView(source, R.id.pay_layout_public, "field 'payLayoutPublic'");
        target.payLayoutPublic = finder.castView(view, R.id.pay_layout_public, "field 'payLayoutPublic'");
        view = finder.findRequiredView(source, R.id.pay_check_public, "field 'payCheckPublic'");
        target.payCheckPublic = finder.castView(view, R.id.pay_check_public, "field 'payCheckPublic'");
        view = finder.findRequiredView(source, R.id.pay_layout_zhifubao, "field 'payLayoutZhifubao'");
        target.payLayoutZhifubao = finder.castView(view, R.id.pay_layout_zhifubao, "field 'payLayoutZhifubao'");
        view = finder.findRequiredView(source, R.id.pay_check_zhifubao, "field 'payCheckZhifubao'");
        target.payCheckZhifubao = finder.castView(view, R.id.pay_check_zhifubao, "field 'payCheckZhifubao'");
        view = finder.findRequiredView(source, R.id.pay_layout_weixin, "field 'payLayoutWeixin'");
        target.payLayoutWeixin = finder.castView(view, R.id.pay_layout_weixin, "field 'payLayoutWeixin'");
        view = finder.findRequiredView(source, R.id.pay_check_weixin, "field 'payCheckWeixin'");
        target.payCheckWeixin = finder.castView(view, R.id.pay_check_weixin, "field 'payCheckWeixin'");
        view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
        target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
        view = finder.findRequiredView(source, R.id.ll_blue_pay, "field 'llBluePay'");
        target.llBluePay = finder.castView(view, R.id.ll_blue_pay, "field 'llBluePay'");
        view = finder.findRequiredView(source, R.id.ll_yellow_pay, "field 'llYellowPay'");
        target.llYellowPay = finder.castView(view, R.id.ll_yellow_pay, "field 'llYellowPay'");
        view = finder.findRequiredView(source, R.id.pay_cert_price, "field 'payCertPrice'");
        target.payCertPrice = finder.castView(view, R.id.pay_cert_price, "field 'payCertPrice'");
        view = finder.findRequiredView(source, R.id.pay_yellow_price, "field 'payYellowPrice'");
        target.payYellowPrice = finder.castView(view, R.id.pay_yellow_price, "field 'payYellowPrice'");
    }

    /**
     * Runs through ButterKnife.unbind in onDestroy and clears every field that bind set. After it
     * runs, the fields are null, so nothing may touch these views later.
     */
    @Override
    public void unbind(T target) {
        target.payMoney = null;
        target.payLayoutPublic = null;
        target.payCheckPublic = null;
        target.payLayoutZhifubao = null;
        target.payCheckZhifubao = null;
        target.payLayoutWeixin = null;
        target.payCheckWeixin = null;
        target.payBtn = null;
        target.llBluePay = null;
        target.llYellowPay = null;
        target.payCertPrice = null;
        target.payYellowPrice = null;
    }
}
