package wings.event;

/**
 * 要么通过 TEvent Event 实现通信,要么继承 AbsEvent
 */
public abstract class AbsEvent {
    /**
     * Stays null when built with the no-argument constructor, so getTag can return null.
     */
    String mTag;

    public String getTag(){
        return mTag;
    }

    public AbsEvent(String tag){
        mTag = tag;
    }

    public AbsEvent(){
    }
}
