/*
 * One order of the student, with its payment fields as strings and items holding the PlanItem rows
 * it covers.
 */
package model;

import java.util.List;

/**
 * A purchased plan (order) of the student.
 */
public class PlanItem2 {
    public String productName;
    public String productNumber;
    public String productType;
    public String orderNumber;
    public String transactionDate;
    public String amount;
    public String status;
    public String includeAshwamegh;
    public List<PlanItem> items;
}
