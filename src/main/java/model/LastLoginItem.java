/*
 * One day's login summary: the date, the total as text, and that day's LoginDetailItem entries,
 * kept in whatever list the setter is given.
 */
package model;

import java.util.List;

/**
 * The logins of one day of a child.
 */
public class LastLoginItem {
    public String loginDate;
    public String totalLogins;
    public List<LoginDetailItem> loginDetails;

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public void setTotalLogins(String totalLogins) {
        this.totalLogins = totalLogins;
    }

    public void setLoginDetails(List<LoginDetailItem> loginDetails) {
        this.loginDetails = loginDetails;
    }
}
