/*
 * Immutable event carrying a single string, fixed at construction and read back through
 * getMessage.
 */
package com.dorlatra.commonlib.model.bean;

/**
 * EventBus 消息，例如 login_success、log_out、get_city、home、photo、person
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
