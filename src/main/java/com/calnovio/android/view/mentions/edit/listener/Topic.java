/*
 * Hashtag content for the mention editor. It wraps topic text and renders it as "#text# " in the
 * accent colour, with no format data. Equality and hash use only the wrapped text, so two topics
 * with equal text are interchangeable as keys.
 */
package com.calnovio.android.view.mentions.edit.listener;

import android.support.v4.content.ContextCompat;

import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.R;
import com.calnovio.android.view.mentions.model.FormatRange;

import java.io.Serializable;

public class Topic implements Serializable, InsertData {
    private static final long serialVersionUID = -2799219424290692772L;

    private final CharSequence mTopic;

    public Topic(CharSequence topic) {
        this.mTopic = topic;
    }

    public CharSequence getTopic() {
        return mTopic;
    }

    @Override
    public boolean equals(Object object) {
        System.out.println(">>>>Topic equals()");
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            Topic anInstance = (Topic)object;
            CharSequence topic = this.mTopic;
            CharSequence anTopic = anInstance.mTopic;
            // Requires the exact Topic class; a null text equals only another null text.
            return topic != null ? topic.equals(anTopic) : anTopic == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null text hashes to 0.
        return this.mTopic != null ? this.mTopic.hashCode() : 0;
    }

    @Override
    public FormatRange.FormatData formatData() {
        // Topics carry no FormatData, so callers get null here.
        return null;
    }

    @Override
    public int color() {
        // Resolved from the colorAccent resource on every call.
        return ContextCompat.getColor(HaiguiApplication.getInstance(), R.color.colorAccent);
    }

    @Override
    public CharSequence charSequence() {
        // For example, topic "news" becomes "#news# ", and a null topic yields "#null# ".
        return "#" + this.mTopic + "# ";
    }
}
