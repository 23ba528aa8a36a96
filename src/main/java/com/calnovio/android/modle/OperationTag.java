/*
 * Groups three lists of OperationInfo tags (operationBase, operationApp and operationOnline), each
 * with its own getter and setter and no other logic. The last two fields are declared after their
 * accessors, at the bottom of the class.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 运营标签
 */
public class OperationTag implements Serializable{
    private List<OperationInfo> operationBase;

    public List<OperationInfo> getOperationBase() {
        return operationBase;
    }

    public void setOperationBase(List<OperationInfo> operationBase) {
        this.operationBase = operationBase;
    }

    public List<OperationInfo> getOperationApp() {
        return operationApp;
    }

    public void setOperationApp(List<OperationInfo> operationApp) {
        this.operationApp = operationApp;
    }

    public List<OperationInfo> getOperationOnline() {
        return operationOnline;
    }

    public void setOperationOnline(List<OperationInfo> operationOnline) {
        this.operationOnline = operationOnline;
    }

    /**
     * Like operationBase, these lists are null until set and are stored by reference exactly as
     * passed to the setters.
     */
    private List<OperationInfo> operationApp;

    private List<OperationInfo> operationOnline;

}
