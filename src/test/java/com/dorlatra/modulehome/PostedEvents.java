/*
 * Records the message of every MessageEvent the default EventBus delivers to it while registered,
 * so a test can assert which app-wide notices a screen posted. Call unregister when done.
 */
package com.dorlatra.modulehome;

import com.dorlatra.commonlib.model.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** The EventBus messages posted while registered. */
public class PostedEvents {
    public final List<String> got = new ArrayList<>();

    public static PostedEvents register() {
        PostedEvents events = new PostedEvents();
        EventBus.getDefault().register(events);
        return events;
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only the message text is kept, in delivery order.
        got.add(event.getMessage());
    }
}
