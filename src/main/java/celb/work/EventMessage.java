/*
 * Pairs an int type with a String message. The constructor sets both fields directly, while the
 * accessors and toString are native.
 */
package celb.work;

import com.peldevel.NativeLoader;

/**
 * 事件消息
 */
public class EventMessage {
    private int type;
    private String message;

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public native int getType();

    public native String getMessage();

    public native void setType(int type);

    public native void setMessage(String message);

    @Override
    public native String toString();

    static {
        NativeLoader.registerClasses(26);
    }
}
