/*
 * Holds the logged-in student's profile as public strings; SessionManager saves the whole object
 * as one Gson JSON string and reads it back the same way. Because Gson works from the fields,
 * every field is stored and restored whether or not it has a setter, and a field missing from the
 * saved JSON comes back null. The setters only assign, and they cover the fields up to
 * profilePicStatus.
 */
package model;

/**
 * The logged-in student, kept in the session as JSON (see session.SessionManager).
 */
public class StudentRecord {
    public String studentId;
    public String firstName;
    public String lastName;
    public String mobileNumber;
    public String rollNumber;
    public String email;
    public String classId;
    public String className;
    public String gender;
    public String state;
    public String stateName;
    public String city;
    public String cityName;
    public String dob;
    /**
     * membershipType and isEmailVerified are strings rather than booleans, so Gson stores and
     * restores them as text.
     */
    public String membershipType;
    public String isEmailVerified;
    public String photoIdProof;
    public String photoIdProofStatus;
    public String profilePic;
    public String profilePicStatus;
    /**
     * From here on the fields have no setters; they are written directly and are still saved with
     * the record.
     */
    public String schoolName;
    public String pincode;
    public String fatherName;
    public String motherName;
    public String address;
    /**
     * profilePictureKey and idProofKey sit beside profilePic and photoIdProof as separate strings,
     * and nothing here keeps them in step.
     */
    public String profilePictureKey;
    public String idProofKey;
    public String batchId;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    public void setIsEmailVerified(String isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public void setPhotoIdProof(String photoIdProof) {
        this.photoIdProof = photoIdProof;
    }

    public void setPhotoIdProofStatus(String photoIdProofStatus) {
        this.photoIdProofStatus = photoIdProofStatus;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setProfilePicStatus(String profilePicStatus) {
        this.profilePicStatus = profilePicStatus;
    }
}
