package com.app.jokesphone.model;

import java.util.List;

/** The saved product list (preference IAP). */
public class IAPSave {
    public List<IAPPrank> listIAP;

    public List<IAPPrank> getListIAP() {
        return listIAP;
    }

    public void setListIAP(List<IAPPrank> listIAP) {
        this.listIAP = listIAP;
    }
}
