package com.gallerix.customer.model.data;

import java.io.Serializable;
import java.util.Date;

/**
 * Sign-up form data carried between the registration screens (hence Serializable). Written in
 * Java with getters and setters because callers use both the property and the get/set forms.
 */
public class TempProfile implements Serializable {
    private String firstName = "";
    private String lastName = "";
    private String gender = "";
    private Date birthDate;
    private String phoneNumber = "";
    private String email = "";
    private String password = "";
    /** How the account is being created, sent with the sign-up request. */
    private String signUpMode = "";

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }

    public Date getBirthDate() { return birthDate; }
    public void setBirthDate(Date birthDate) { this.birthDate = birthDate; }

    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }

    public String getSignUpMode() { return signUpMode; }
    public void setSignUpMode(String signUpMode) { this.signUpMode = signUpMode; }
}
