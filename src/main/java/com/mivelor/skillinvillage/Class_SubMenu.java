/*
 * Plain data holder for one submenu entry: four string fields set together by the four-argument
 * constructor or one at a time through setters, then read back through matching getters with no
 * checks or conversion.
 */
package com.mivelor.skillinvillage;

public class Class_SubMenu {

    private String Menu_ID;
    private String Menu_Name;
    private String Menu_Link;
    private String Parent_ID;

    /**
     * The no-argument constructor leaves all four fields null until the setters are called.
     */
    public Class_SubMenu() {
        super();
    }

    public Class_SubMenu(String menuID, String menuName, String menuLink, String parentID) {
        super();
        this.Menu_ID = menuID;
        this.Menu_Name = menuName;
        this.Menu_Link = menuLink;
        this.Parent_ID = parentID;
    }

    public String getMenu_ID() {
        return Menu_ID;
    }

    public void setMenu_ID(String menuID) {
        Menu_ID = menuID;
    }

    public String getMenu_Name() {
        return Menu_Name;
    }

    public void setMenu_Name(String menuName) {
        Menu_Name = menuName;
    }

    public String getMenu_Link() {
        return Menu_Link;
    }

    public void setMenu_Link(String menuLink) {
        Menu_Link = menuLink;
    }

    public String getParent_ID() {
        return Parent_ID;
    }

    public void setParent_ID(String parentID) {
        Parent_ID = parentID;
    }

}
