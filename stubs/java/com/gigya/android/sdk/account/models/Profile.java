// Stand-in for the Gigya SDK's account profile (see com.gigya.android.sdk.Gigya).
package com.gigya.android.sdk.account.models;

import java.util.List;

/**
 * Has fewer fields than the SDK's profile, so Gson drops any other profile keys when it builds
 * one.
 */
public class Profile {

    private String email;
    private String firstName;
    private String lastName;
    private String photoURL;
    private String zip;
    private String gender;
    private Integer birthDay;
    private Integer birthMonth;
    private Integer birthYear;
    private List<Phone> phones;

    public String getEmail() { return email; }

    public String getFirstName() { return firstName; }

    public String getLastName() { return lastName; }

    public String getPhotoURL() { return photoURL; }

    public String getZip() { return zip; }

    public String getGender() { return gender; }

    public Integer getBirthDay() { return birthDay; }

    public Integer getBirthMonth() { return birthMonth; }

    public Integer getBirthYear() { return birthYear; }

    public List<Phone> getPhones() { return phones; }
}
