package model;

public class LoginDetailItem {
}
