/*
 * Collects the app's fixed values in one companion object: server hosts and page addresses, date
 * and time patterns, permission request codes, numeric status codes, and the string keys used for
 * response fields, request parameters, stored preferences and intent extras. Callers read each one
 * through the class name. Apart from the const values, there are two shared formatters, a locale
 * and one mutable image path. Many keys repeat the same text under different names, and others
 * differ only in letter case. Choose each key by the exact text the server or store expects, not
 * by its constant's name.
 */
package com.mivora.msbtrack.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds no instance state. Every member lives in the companion object, so callers never need an
 * instance.
 */
class AppConstants {

    companion object {

        /**
         * Created once, when the companion is first used, and then shared by every caller. HH is
         * the 24-hour hour, so a quarter past five in the evening formats as 17:15. No locale is
         * passed in, so it follows the device default locale rather than DEFAULT_LOCAL.
         */
        val SIMPLE_DATE_TIME_FORMAT = SimpleDateFormat("dd/MM/yyyy HH:mm")
        /**
         * Uses the same day, month, year order as the formatter above, without the time. Parsing
         * date-time text with this one succeeds and silently drops the time, because parse(String)
         * ignores trailing characters. Parsing date-only text with the other formatter throws a
         * ParseException.
         */
        val SIMPLE_DATE_FORMAT = SimpleDateFormat("dd/MM/yyyy")
        /**
         * Not given to the two formatters above. A caller that wants English month names, such as
         * the MMM in DATE_FORMAT_DISPLAY, must pass this locale to its own formatter.
         */
        val DEFAULT_LOCAL = Locale.ENGLISH

        /**
         * A mutable global. It keeps whatever path was last assigned for the life of the process,
         * so every reader sees the latest write until another one replaces it.
         */
        var fileCapturedImgPath = ""

        // -- Default pick-up time values --
        const val PICK_UP_TIME_HOUR = 0
        const val PICK_UP_TIME_MINUTE = 1
        const val DEFAULT_PICK_UP_TIME = 0
        /**
         * Hour and minute text. A parser using HH:mm reads it as hour 5, minute 0.
         */
        const val DEFULT_TIME = "05:00"

    /**
     * A bare host with no scheme or path, so callers must add both before use. WEB_API_CORE_URL
     * holds the same host, and editing one does not change the other.
     */
    const val WEB_BASE_URL = "api.fleet.example"
        const val WEB_BASE_URL_OLD = "api-old.fleet.example"
    const val WEB_API_CORE_URL = "api.fleet.example"
        /**
         * Holds a host and a port but no scheme, unlike the named hosts around it.
         */
        const val TRACCAR_API = "172.31.24.87:8082"

        const val TRACCAR_WEB_URL = "tracking.fleet.example"
        const val TERMS_OF_SERVICES_URL     = "https://portal.fleet.example/termsofuses"
    const val PRIVACY_POLICY_URL = "https://portal.fleet.example/m_PrivacyPolicy/app"

        const val ABOUT_US_URL              = "https://www.vendor.example/about-us"
        const val COMPANY_WEB_URL           = "https://www.vendor.example/products/tracker-pro"
        const val APPLICATION_GOOGLE_PLAY_STORE_URL         = "https://play.google.com/store/apps/details?id=com.mivora.msbtrack"
        const val DISCLAIMER_URL            = "https://portal.fleet.example/Disclaimer/M_Disclaimer_Index"
        /**
         * Both addresses end in an open TOKEN query parameter. The caller appends the token text
         * directly, so a token abc makes the address end in TOKEN=abc.
         */
        const val notificationUrl           = "https://portal.fleet.example/mViewAlert?TOKEN="
        const val AC_Report_URL             = "https://portal.fleet.example/MViewHome/ACReport?TOKEN="

    /**
     * Puts the month first, while the patterns below put the day first. A date written with this
     * pattern and read back with DATE_FORMAT_OUTPUT would have its day and month swapped.
     */
    const val DATE_FORMAT_API          = "MM-dd-yyyy"
    /**
     * MMM prints a month name, which comes from the formatter's locale, so the same date can
     * display differently on devices with different default locales.
     */
    const val DATE_FORMAT_DISPLAY       = "dd MMM yyyy"
    /**
     * A single H drops the leading zero. Five past nine in the morning prints as 9:05:00, whereas
     * HH would give 09:05:00.
     */
    const val H_MM_SS_FORMAT            = "H:mm:ss"
        /**
         * The quoted Z is matched as literal text, not read as a time zone. The parsed time
         * therefore lands in the formatter's own zone unless the caller sets that zone to UTC.
         */
        const val DATE_FORMAT_INPUT         = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        /**
         * hh with a gives a 12-hour clock plus a marker, so 17:05:30 shows as 05:05:30 PM in an
         * English locale. DATE_FORMAT_INPUT_ADMIN repeats this exact pattern.
         */
        const val DATE_FORMAT_OUTPUT        = "dd-MM-yyyy hh:mm:ss a"
        const val DATE_FORMAT_INPUT_ADMIN   = "dd-MM-yyyy hh:mm:ss a"
        /**
         * Matches DATE_FORMAT_INPUT without the trailing Z. Text that ends in Z still parses with
         * it, because parse(String) stops after the last matched field.
         */
        const val DATE_FORMAT_INPUT_WS      = "yyyy-MM-dd'T'HH:mm:ss"

    const val INTRO_TIME_OUT = 5000
        const val SPLASH_TIME_OUT = 4000
        /**
         * These codes are distinct, so a permission result handler can tell which request answered
         * from the code alone.
         */
        const val FINE_LOCATION_REQUEST = 888
        const val COARSE_LOCATION_REQUEST = 889
        const val CALL_PHONE_REQUEST = 890
        const val CAMERA_REQUEST = 891
        const val FILTER_DATE_LIMIT: Int = 5


        const val FCM_TOKEN = "fcmToken"
        /**
         * TOKEN_ holds upper-case TOKEN, while Token and TOKEN further down hold Token. These are
         * separate keys, because lookups match the exact text.
         */
        const val TOKEN_ = "TOKEN"
    const val BEARER_TOKEN = "bearerToken"
    const val USERNAME_ = "USERNAME_"
        const val PASSWORD_ = "PASSWORD_"
    /**
     * These are HTTP status numbers, meant to be compared with a response code rather than used as
     * keys.
     */
    const val ERROR_INVALID_LOGIN = 404
        const val ERROR_ALREADY_LOGIN = 409
        const val IS_SOUND = "isSound"
        const val IS_EMAIL = "isEmail"
        const val IS_MESSAGE = "isMessage"
        const val CHILD_ID = "childId"
    const val CHILD_ORG_ID = "childOrgId"
    const val USER_ID = "USER_ID"
        const val ORG_ID = "ORG_ID"
        const val VEHICLE_ID_S = "VEHICLE_ID"
        const val RUNTIME_PERMISSION_REQ_CODE = 888
    const val OrgId = "orgId"
    const val ChildOrganization = "childOrganization"

        // -- Response keys --
        const val KEY_StatusCode = "code"
        /**
         * Like KEY_StatusCode, these are field names read from server responses, and matching is
         * case-sensitive.
         */
        const val KEY_StatusDescription = "desc"
        const val KEY_ResultData = "data"
        const val KEY_ID = "id"
        const val KEY_APP_TITLE = "app_title"
        const val KEY_NAME = "name"

        /**
         * KEY_Message and KEY_MESSAGE differ only in case, so each reaches a different field.
         */
        const val KEY_Message = "Message"
        const val KEY_CATEGORY = "category"
        const val KEY_CATEGORY_NEW = "categoryNew"
        const val KEY_CATEGORY_DROPDOWN = "categoryDropdown"
        const val KEY_AUTHORITY = "authority"
        const val KEY_REMARKS = "remarks"
        const val KEY_DOM = "dom"
        const val KEY_STROKE = "stroke"
        const val KEY_STROKE_DROPDOWN = "strokeDropdown"
        const val KEY_EMAIL = "email"
        const val KEY_PASSWORD = "password"
        const val KEY_MESSAGE = "message"

        const val KEY_PUC_ID = "PUC_ID"
        const val KEY_FITNESS_ID = "FITNESS_ID"
        const val KEY_USER_ID = "UserId"
        const val KEY_ODOMETER_FILE = "FUEL_ODOMETER_IMAGE"
        const val KEY_VEHICLE = "VEHICLE"
        /**
         * KEY_ORG_ID sends OrgId, while KEY_ORG_ID_S and REQ_ORG_ID send ORG_ID. The server treats
         * these as two names.
         */
        const val KEY_ORG_ID  = "OrgId"
        const val KEY_ORG_ID_S  = "ORG_ID"
        const val KEY_AMOUNT  = "AMOUNT"
        const val KEY_STUDENT_ID  = "StudentId"
        const val QRCODE  = "QRCODE"
        const val KEY_IMAGE_PATH  = "image_path"
        const val KEY__rowsPUC  = "rowsPUC"
        const val KEY__rowsFITNESS  = "rowsFitness"
        const val KEY__rowFuelType  = "rowFuelTypes"
        const val KEY_VEHICLE_NAME  = "vehicleName"
        const val KEY_VEHICLE_ID  = "vehicleId"
        const val KEY_VEHICLE_ICON  = "vehicle_icon"
        const val KEY_vehicle_name  = "vehicle_name"
        const val KEY_VEHICLE_ID_REPORT  = "vehicle_ID"
        const val KEY_PUC_C_NO           = "PUC_C_NO"
        const val KEY_PUC_CO_REGULATION  = "pucCoRegulation"
        const val KEY_PUC_HC_REGULATION  = "pucHcRegulation"
        const val KEY_PUC_CO_ACTUAL      = "pucCoActual"
        const val KEY_PUC_HC_ACTUAL      = "pucHcActual"
        const val KEY_PUC_FUEL           = "pucFuel"
        const val KEY_VALID_UPTO         = "validUpto"
        const val KEY_TESTING_FEE        = "testingFee"
        const val KEY_SERVICE_CENTER_NAME= "serviceCenterName"
        const val KEY_INSPECTED_ON        = "inspectedOn"
        const val KEY_INSPECTED_BY        = "inspectedBy"
        const val KEY_SEATING_CAPACITY   = "seatingCapicity"
        const val KEY_MODEL              = "MODEL"
        const val KEY_CHASIS_NO          = "chasisNo"
        const val KEY_ENGINE_NO          = "engineNo"
        const val KEY_UNIT               = "unit"
        const val KEY_MAKE               = "MAKE"
        const val KEY_TYPE_OF_BODY       = "typeOfBody"
        /**
         * KEY_FileUrl and KEY_FILE_URL differ in case and in their last letters, so they read two
         * distinct fields.
         */
        const val KEY_FileUrl            = "FileUrl"
        const val KEY_FILE_URL           = "fileURL"
        const val KEY_WEB_LINK      = "web_link"

        // -- API Request Params --
        const val REQ_TYPE       = "type"
        /**
         * REQ_VALIDUPTO and REQ_VALID_UPTO send the same name, while REQ_VALIDUPTO_FIT capitalises
         * the T. A server matching exact names sees two parameters.
         */
        const val REQ_VALIDUPTO = "validUpto"
        const val REQ_VALIDUPTO_FIT = "validUpTo"
        const val REQ_VALID_UPTO = "validUpto"
        const val REQ_ORG_NAME   = "ORG_NAME"
        const val REQ_CORELATION_ID   = "CORRELATION_ID"
        const val REQ_REMARKS_INSURANCE   = "remarks"
        /**
         * Several request constants share one string, such as the three remarks keys here.
         * Changing the value of one leaves the others sending the old text.
         */
        const val REQ_REMARKS   = "remarks"
        const val REQ_remarks = "remarks"
        const val REQ_SEATING = "seatingCapacity"
        const val REQ_SEATING_CAPACITY   = "seatingCapacity"
        const val REQ_FEES   = "testingFee"
        const val REQ_EMMISION_NORMS   = "emmisionNorms"
        const val REQ_INCHARGE   = "incharge"
        const val REQ_HOUR   = "hour"
        const val REQ_CC   = "cc"
        const val REQ_ENGINE    = "engineStroke"
        const val REQ_FUEL  = "fuel"
        const val REQ_MIDDLE_NAME = "middleName"
        const val REQ_LAST_NAME   = "lastName"
        const val REQ_FIRST_NAME = "firstName"
        const val REQ_MOBILE_NO  = "mobileNo"
        const val REQ_CONTACT_NO_1  = "CONTACT_NO_1"
        const val REQ_EMAIL      = "email"
        const val REQ_OLD_PASSWORD ="oldPassword"
        const val REQ_NEW_PASSWORD ="newPassword"
        const val REQ_IO_TYPE      = "TYPE"
        const val REQ_DROP_CODE    = "dropCode"
        const val REQ_PICKUP_CODE  = "pickupCode"
        const val REQ_PAGE_NO      = "pageNo"
        const val REQ_PAGE_SIZE    = "pageSize"
        const val REQ_DEVICE_ID    ="deviceId"
        const val REQ_DEVICE_TYPE  ="deviceType"
        const val REQ_ADDRESS_LINE_1 = "ADDRESS_LINE_1"
        const val REQ_ADDRESS_LINE_2 = "ADDRESS_LINE_2"
        const val REQ_CONTACT_PERSON = "CONTACT_PERSON"
        const val REQ_PINCODE = "PINCODE"
        const val REQ_CITY_ID = "CITY_ID"
        const val REQ_STATE_ID = "STATE_ID"
        const val REQ_COUNTRY_ID = "COUNTRY_ID"
        const val REQ_ISNEWAPI = "IsNewApi"
        const val REQ_USERNAME      = "userName"
        const val REQ_ORG_ID = "ORG_ID"
        const val REQ_TOKEN = "token"
        const val REQ_APP_TYPE = "appType"
        const val REQ_FROM_DATE = "fromDate"
        const val REQ_TO_DATE   = "toDate"
        const val REQ_DOB = "dob"
        const val KEY_ROLE_ID = "roleId"
        const val REQ_REFRESH_TOKEN = "refreshToken"
        const val REQ_OTP = "otp"
        const val REQ_STATUS = "status"
        const val REQ_AMOUNT = "amount"
        /**
         * REQ_vehicleId, REQ_VEHICLE_ID and REQ_VEHICLE_ID_INSURANCE all send vehicleId. REQ_V_Id
         * sends VehicleId, which is a different name.
         */
        const val REQ_vehicleId       = "vehicleId"
        const val REQ_VEHICLE_ID   = "vehicleId"
        const val REQ_ISSUE_DATE  = "issueDate"
        const val REQ_AUTHORITY   = "authority"
        const val REQ_PERMISSION_AUTHORITY = "permissionAuthority"
        const val REQ_CATEGORY    = "category"
        const val REQ_AGENT_NAME  = "agentName"
        const val REQ_AGENT_CONTACT_NO  = "agentContactNo"
        const val REQ_DOM               = "dom"
        const val REQ_DOM_INSURANCE     = "dom"
        const val REQ_PERMIT_NO  = "permitNo"
        const val REQ_ENGINE_NO  = "engineNo"
        const val REQ_CHASIS_NO  = "chasisNo"
        const val REQ_CHASIS_NO_INSURANCE = "chasisNo"
        const val REQ_VEHICLE_BODY = "vehicleBody"
        const val REQ_SPEED_LIMIT = "speedLimit"
        const val REQ_OWNER_NAME  = "ownerName"
        const val REQ_RC_NO       = "rcNo"
        const val REQ_RC_ADDRESS   = "address"
        const val REQ_RECEIPT_NO    = "receiptNo"
        const val REQ_RC_VEHICLE_TYPE = "vehicleType"
        const val REQ_TYPE_OF_BODY  = "typeOfBody"
        const val REQ_POLICY_NO         ="policyNo"
        const val REQ_INSURANCE_COMPANY ="insuranceCompany"
        const val REQ_VEHICLE_ID_INSURANCE ="vehicleId"
        const val REQ_INSURED_DECLARED_VALUE ="insuredDeclaredValue"
        const val REQ_TOTAL_INSURED  ="totalInsured"
        const val REQ_FUEL_INSURANCE ="fuel"
        const val REQ_VEHICLE_CODE   ="vehicleCode"
        const val REQ_FUEL_USED  ="fuelUsed"
        const val REQ_MOBILE     ="mobileNo"
        const val REQ_LICENSE_NO ="licenseNo"
        const val REQ_LICENSE_EXPIRY  ="licenseExpiry"
        const val REQ_ADDRESS1      ="address1"
        const val REQ_ADDRESS2      ="address2"
        const val REQ_PUC_NO        = "pucNo"
        const val REQ_KEY_MESSAGE   = "Message"
        const val REQ_V_Id  = "VehicleId"

        // -- Shared Preference Key Params --
        const val NAME               = "name"
        const val USERNAME           = "username"
        const val FROM_TIME          = "fromTime"
        const val TO_TIME            = "toTime"
        const val ID                 = "id"
        const val ORG_TYPE_ID        ="orgTypeId"
        /**
         * An int value, not a key name like its neighbours, so it cannot be used to read or write
         * a preference.
         */
        const val ORG_TYPE_HOSPITAL  = 7
        const val UserId             = "userId"
        const val FROM_DATE          = "FromDate"
        const val TO_DATE            = "ToDate"
        const val OrgLogo            = "orgLogo"
        const val OrgName            = "orgName"
        const val TRANSPORTER_NAME   = "transporterName"
        const val PIC                = "pic"

        // -- Intent Variables --

        const val IS_START = "isStart"
        const val TRIP_ID = "tripId"
        const val VEHICLE_ID = "vehicleId"
        const val DAYS = "days"

        const val IS_NOTIFICATION = "isNotification"
        const val VehicleId = "vehicleId"
        /**
         * VehicleId and VEHICLEID differ only by case. Since extras are matched exactly, a value
         * put under one cannot be read with the other.
         */
        const val VEHICLEID = "VehicleId"
        const val ObjAdminTrip = "ObjAdminTrip"
        const val TRIP_NAME = "tripName"
        const val FUEL_TYPE_ID = "fuelTypeId"
        const val fitness = "fitness"
        const val IS_START_POINT = "IS_START_POINT"
        const val START_POINT = "START_POINT"
        const val START_LAT = "START_LAT"
        const val START_LONG = "START_LONG"
        const val STOP_ID = "STOP_ID"
        const val STOP_NAME = "STOP_NAME"
        const val START_STOP_ID = "START_STOP_ID"
        const val START_STOP_ADDRESS = "START_STOP_ADDRESS"
        const val END_STOP_ID = "END_STOP_ID"
        const val END_STOP_ADDRESS = "END_STOP_ADDRESS"
        const val STOP_ADDRESS = "STOP_ADDRESS"
        const val END_POINT = "END_POINT"
        const val END_LAT = "END_LAT"
        const val END_LONG = "END_LONG"
        const val IS_EDIT_DELETE = "IS_EDIT_DELETE"
        const val AMOUNT = "amount"
        /**
         * These status values are lower-case, while ONLINE and RUNNING below are capitalised.
         * String equality is case-sensitive, so text must be compared against the group it came
         * from.
         */
        const val STATUS_ALL        = "all"
        const val STATUS_ONLINE     = "online"
        const val STATUS_OFFLINE    = "offline"
        const val STATUS_RUNNING    = "running"
        const val STATUS_UNKNOWN = "unknown"
        const val STATUS_INFENCE = "Infence"
        const val STATUS_OUTFENCE = "Outfence"

        const val ONLINE = "Online"
        const val RUNNING = "Running"
        const val STANDBY = "Standby"
        const val EXPIRED = "Expired"
        const val DISCONNECTED = "Disconnected"
        const val INV_NO   = "invNo"
        /**
         * SUCCESS and RESPONSE_CODE_200 hold the same number, so a check against either accepts
         * the same response.
         */
        const val SUCCESS = 200
        const val RESPONSE_CODE_200 = 200
        const val RESPONSE_BAD_REQUEST = 400
        const val RESPONSE_CODE_401 = 401
        // Tells a save's screen which save answered (Speed_View.getRootData).
        const val UPDATE_SPEED = 1
        const val FAIL = 300
        const val TOKEN_EXPIRED = 500
        const val PAGE_NO = "pageNo"
        const val PAGE_SIZE = "pageSize"

        const val SEARCH = "search"

        const val type = "type"
        const val puc = "puc"
        const val running = "running"
        const val online = "online"
        const val offline = "offline"
        const val NO_RECORD_FOUND = "No Record Found"

        const val IS_OTP_VERIFICATION = "isOTPVerification"
        const val VEHICLE_STATUS = "VehicleStatus"
        const val IS_EXPIRED = "isexpired"
        const val Token = "Token"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val FILES = "Files"
        const val REMARKS="remarks"
        /**
         * LAT and LONG repeat the text of LATITUDE and LONGITUDE, so each pair names a single
         * entry.
         */
        const val LAT="latitude"
        const val LONG="longitude"

        // -- Notification Type --
        const val NOTIFICATION_TYPE = 0
        /**
         * These three values are distinct from each other and from NOTIFICATION_TYPE, so one int
         * comparison picks the branch.
         */
        const val MSBTRACK = 1
        const val MYSKOOLBUS = 2
        const val MSBLITE = 3

        // -- Device Type --
        const val DEVICE_TYPE = 0

        const val Org_Id  = "Org_Id"

        const val DRIVE_CODE    = "driveCode"

        const val MAP = "map"

        // -- SharedPreference Keys Constants --
        const val MapSettings = "MapSettings"
        const val TripSettings = "TripSettings"
        const val IsPlaceSelect = "IsPlaceSelect"
        const val IsMapLabel = "IsMapLabel"
        /**
         * TOKEN repeats the text of Token above, so both read and write the same stored entry.
         */
        const val TOKEN = "Token"
        const val IsEnabledBioMetric = "IsEnabledBioMetric"
        const val IsDarkModeEnabled = "IsDarkModeEnabled"
        const val PrefBioMetric = "PrefBioMetric"
        const val isViaBioMetric = "isViaBioMetric"
        const val StopPointList = "stopPointList"
        const val VEHICLE_LIST = "vehicleList"

        // QUERY PARAMS
        const val TRACCAR_IDS = "traccarIds"
        /**
         * Carries the same text as REQ_DEVICE_ID, so a query parameter and a request field built
         * from either share one name.
         */
        const val DEVICE_ID = "deviceId"

        // Intent Append Values
        const val Intent_ID = "ID"
        const val Intent_Model = "Model"
        const val Intent_Position = "Position"
        const val LINE_CHART_DATE = "DATE_ID"
        const val LINE_CHART_TIME = "DATE_TIME"
        const val isAlreadyLogin = "isAlreadyLogin"

        const val SelectedTrip = "SelectedTrip"
        const val SelectedTripResult = "SelectedTripResult"
        const val SelectedTripStatus = "SelectedTripStatus"
        const val StopPointResult = "StopPointResult"

        const val TRACCAR_ID = "traccarId"
        /**
         * The number of kilometres in one nautical mile. Multiplying a value in nautical miles or
         * knots by it gives kilometres or km/h, so 10 becomes 18.52.
         */
        const val MILE_TO_KM = 1.852

    const val VOLUMN = "volumn"
    const val REQ_SERVICECENTERNAME   = "serviceCenterName"
    const val ADDRESS   = "address"
    /**
     * FUELTYPEID holds ID, the same text as Intent_ID, so both refer to one extra.
     */
    const val FUELTYPEID="ID"
    const val FUEL_CAPTURE_DATE="FUEL_CAPTURE_DATE"
    const val FUEL_LIST="fuelList"
    const val FUEL_STATION="fuelStation"

        // -- User role ids --
        const val ROLE_SUPER_ADMIN = 1
        /**
         * Role ids are distinct ints from 1 to 7, so checking a role takes a single integer
         * comparison.
         */
        const val ROLE_ADMIN = 2
        const val ROLE_DRIVER = 3
        const val ROLE_EMPLOYEE = 4
        const val ROLE_PARENT = 5
        const val ROLE_ATTENDANT = 6
        const val ROLE_SUPERVISOR = 7
}
}
