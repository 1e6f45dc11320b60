/*
 * Wraps a string tag and an optional payload as one event for the default greenrobot EventBus, so
 * subscribers can branch on getTag and read getValue.
 */
package wings.event;

import de.greenrobot.event.EventBus;

/**
 *
 * 通用的
 */
public class TEvent extends AbsEvent{
    private Object value;

    public Object getValue(){
        return this.value;
    }

    public TEvent(String tag,Object v){
       super(tag);
       this.value = v;
    }

    public TEvent(String tag){
       super(tag);
    }

    /**
     * Both helpers build a new event and post it at once; this one leaves the payload null.
     */
    public static void postEvent(String tag){
        EventBus.getDefault().post(new TEvent(tag, null));
    }

    public static void postEvent(String tag, Object value){
        EventBus.getDefault().post(new TEvent(tag,value));
    }
}
