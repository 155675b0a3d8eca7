/*
 * Holds one enforcement attachment record: its id, file name, file type, attachment URL, report
 * count, last report result, image position and image kind. The no-argument constructor fills
 * defaults, with -1 for the id and type, empty strings, zero counts and extra "data". The copy
 * constructor assigns every field in turn, sharing the String references.
 */
package prinenor.com.trafficlaw.ui.mine.data;

/**
 * 执法数据实体类
 */
public class DatabaseEnfroce{

    public int enfroceId;

    public String fileName;

    //0:视频  1:点阵图  2:图片
    public int fileType;

    public String attachmentUrl;

    //上报数。
    public int sendCounts;

    //上一次上报是否成功 0：成功  其他：错误码
    public int sendSuccess;

    //图片位置
    public int position;

    // 图片类型 data：矩阵图 screen：长截图
    public String extra;

    public DatabaseEnfroce() {
        enfroceId = -1;
        fileName = "";
        fileType = -1;
        attachmentUrl = "";
        sendCounts = 0;
        sendSuccess = 0;
        position = 0;
        extra = "data";
    }

    public DatabaseEnfroce(DatabaseEnfroce data) {
        this.enfroceId = data.enfroceId;
        this.fileName = data.fileName;
        this.fileType = data.fileType;
        this.attachmentUrl = data.attachmentUrl;
        this.sendCounts = data.sendCounts;
        this.sendSuccess = data.sendSuccess;
        this.position = data.position;
        this.extra = data.extra;
    }

}
