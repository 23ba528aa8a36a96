/*
 * Realm-stored score and score ratio, both strings, that is also Serializable. The public getters
 * and setters go through the realmGet$ and realmSet$ accessors. On a Realm-managed proxy, the
 * generated overrides of those accessors read and write the database. On a plain instance, they
 * use the fields here.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_ScoreRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Score extends RealmObject implements Serializable, com_calnovio_android_modle_ScoreRealmProxyInterface {
    private String score;

    private String score_ratio;

    public Score() {
        // Only a Realm proxy subclass passes this check; it gets its object context injected when
        // it is built, and a plain unmanaged Score skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getScore_ratio() {
        return realmGet$score_ratio();
    }

    public void setScore_ratio(String score_ratio) {
        realmSet$score_ratio(score_ratio);
    }

    public String getScore() {
        return realmGet$score();
    }

    public void setScore(String score) {
        realmSet$score(score);
    }

    @Override
    public String realmGet$score() {
        return score;
    }

    @Override
    public String realmGet$score_ratio() {
        return score_ratio;
    }

    @Override
    public void realmSet$score(String score) {
        this.score = score;
    }

    @Override
    public void realmSet$score_ratio(String score_ratio) {
        this.score_ratio = score_ratio;
    }
}
