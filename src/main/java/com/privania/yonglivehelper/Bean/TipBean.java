/*
 * Data holder for one prompter tip as stored by TipBeanSqlUtil; the constructor sets every field,
 * and afterwards only the title and detail can change.
 */
package com.privania.yonglivehelper.Bean;

/**
 * One prompter text. sortNum orders the list.
 */
public class TipBean {
    /**
     * Row id read back from _id; toValues never writes it, so SQLite assigns it on insert.
     */
    private Long id;
    /**
     * The key that lookup, update and delete go by; its column is UNIQUE.
     */
    private String tipID;
    private String tipTitle;
    private String tipDetail;
    private int sortNum;
    private String remark;
    private long time;
    /**
     * Stored as 1 or 0 in the CHECKED column.
     */
    private boolean checked;

    public TipBean(Long id, String tipID, String tipTitle, String tipDetail, int sortNum, String remark, long time, boolean checked) {
        this.id = id;
        this.tipID = tipID;
        this.tipTitle = tipTitle;
        this.tipDetail = tipDetail;
        this.sortNum = sortNum;
        this.remark = remark;
        this.time = time;
        this.checked = checked;
    }

    public String getTipID() {
        return tipID;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public String getTipDetail() {
        return tipDetail;
    }

    public void setTipDetail(String tipDetail) {
        this.tipDetail = tipDetail;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getRemark() {
        return remark;
    }

    public long getTime() {
        return time;
    }

    public boolean isChecked() {
        return checked;
    }
}
