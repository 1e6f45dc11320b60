/*
 * Holds one live broadcast listing as plain values that the constructor sets once and getters read
 * back; no method here changes them. Most values are kept as strings, including times, the port
 * and the charged flag, so callers must parse them, because no conversion happens here.
 */
package co.kr.bririmex.stockinfoline.model;

public class LiveData {

    /**
     * This numeric status is separate from the string liveStatus, and both are carried unchanged.
     */
    int broadcastStatus;

    /**
     * The fields are package-private, so other classes in the model package can read them directly
     * as well as through the getters.
     */
    String liveType;
    String analNick;
    String subject;
    String description;
    String roomNum;
    String photoUrl;
    String startTime;
    String endTime;
    String liveStatus;
    String isCharged;
    String moviewUrl;
    String moviewIp;
    String moviewPort;
    String thumbnailUrl;

    int pageCount;

    /**
     * Arguments are assigned in the order declared. Fourteen of them are adjacent Strings, so
     * swapping two at a call site still compiles without warning.
     */
    public LiveData(
            int broadcastStatus,
            String liveType,
            String analNick,
            String subject,
            String description,
            String roomNum,
            String photoUrl,
            String startTime,
            String endTime,
            String liveStatus,
            String isCharged,
            String moviewUrl,
            String moviewIp,
            String moviewPort,
            String thumbnailUrl,
            int pageCount) {
        this.broadcastStatus = broadcastStatus;

        this.liveType = liveType;
        this.analNick = analNick;
        this.subject = subject;
        this.description = description;
        this.roomNum = roomNum;
        this.photoUrl = photoUrl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.liveStatus = liveStatus;
        this.isCharged = isCharged;
        this.moviewUrl = moviewUrl;
        this.moviewIp = moviewIp;
        this.moviewPort = moviewPort;
        this.thumbnailUrl = thumbnailUrl;

        this.pageCount = pageCount;
    }

    public int getBroadcastStatus() {
        return broadcastStatus;
    }

    public String getAnalNick() { return analNick; }

    public String getDescription() { return description; }

    public String getEndTime() { return endTime; }

    public String getIsCharged() { return isCharged; }

    public String getLiveStatus() { return liveStatus; }

    public String getLiveType() { return liveType; }

    public String getMoviewIp() { return moviewIp; }

    public String getMoviewPort() { return moviewPort; }

    public String getMoviewUrl() { return moviewUrl; }

    public String getPhotoUrl() { return photoUrl; }

    public String getRoomNum() { return roomNum; }

    public String getStartTime() { return startTime; }

    public String getSubject() { return subject; }

    public String getThumbnailUrl() { return thumbnailUrl; }

    public int getPageCount() { return pageCount; }
}
