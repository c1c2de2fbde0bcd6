package com.rensabex.model.changepassword

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of POST Account/PasswordChange; both passwords are sent encrypted.
 */
class ChangePasswordRequest {
    /**
     * Gson writes these under the keys OldPassword and NewPassword. By default it leaves a null
     * field out.
     */
    @Expose
    @SerializedName("OldPassword")
    var oldPassword: String? = null

    @Expose
    @SerializedName("NewPassword")
    var newPassword: String? = null
}
