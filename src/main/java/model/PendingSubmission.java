package model;

public class PendingSubmission {
}
