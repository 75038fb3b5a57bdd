/*
 * Persists app settings and session values in MMKV key-value stores and reads them back with fixed
 * defaults when a key is absent. Each accessor opens its store by ID on every call, so nothing is
 * held in memory here. Values are grouped by store name, such as "app", "location", "sfz", "yhk"
 * and "dpid". Object values such as the user, the home data and the search history are kept as
 * JSON strings through Gson, and an empty string stands for nothing stored. setUser keeps the
 * login flag in "app" in step with the stored user, and isLogin can open a login screen through
 * ARouter as a side effect.
 */
package com.evnovo.lib_basic.utils

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_net.data.IndexHomeData

object ToolCache {

    //用户账号
    fun getUser(): UserInfo {
        // A missing key and the "" that setUser(null) writes are both caught by the isEmpty check
        // below.
        val userStr = MMKV.mmkvWithID("app").decodeString("user")
        // With no stored user the result is a placeholder UserInfo("", "") rather than null, so a
        // real user and an empty one can only be told apart through the login flag.
        return if (TextUtils.isEmpty(userStr)) UserInfo("", "") else
            Gson().fromJson(userStr, UserInfo::class.java)
    }

    /**
     * Keeps the "login" flag in step with the stored user: null clears the user and sets the flag
     * false, any other value is saved as JSON and sets it true.
     */
    fun setUser(userResponse: UserInfo?) {
        val mmp = MMKV.mmkvWithID("app")
        if (userResponse == null) {
            // Writes an empty string instead of removing the key, and getUser reads that as no
            // user.
            mmp.encode("user", "")
            setIsLogin(false)
        } else {
            mmp.encode("user", Gson().toJson(userResponse))
            setIsLogin(true)
        }
    }

    fun setIsLogin(isLogin: Boolean) {
        MMKV.mmkvWithID("app").encode("login", isLogin)
    }

    /**
     * Returns the stored login flag, which is false when never set. When needLogin is true (the
     * default) and the flag is false, it also navigates to the "/yj/AlPhoneActivity" route before
     * returning false, so a plain check can start a screen; pass false to only read the flag.
     */
    fun isLogin(needLogin: Boolean = true): Boolean {
        val isLogin = MMKV.mmkvWithID("app").decodeBool("login", false)
        if (needLogin && !isLogin) {
            //未登录
            ARouter.getInstance().build("/yj/AlPhoneActivity").navigation()
        }
        return isLogin
    }

    /**
     * Reads the same flag as isLogin but never navigates; its needLogin parameter is not used.
     */
    fun isLoginApp(needLogin: Boolean = true): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("login", false)
    }


    /**
     * Defaults to true, so it reports a first run until setFirst(false) has been stored once.
     */
    fun isFirst(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("first", true)
    }

    fun setFirst(first: Boolean): Boolean {
        return MMKV.mmkvWithID("app").encode("first", first)
    }

    //默认选中
    fun setPath(path: Boolean) {
        // Kept in its own "path" store, and getPath reads false until this has stored true.
        MMKV.mmkvWithID("path").encode("isPath", path)
    }

    fun getPath(): Boolean {
        return MMKV.mmkvWithID("path").decodeBool("isPath", false)
    }

    /**
     * Any key name goes into the shared "xhcm_cache" store, and isBoolean returns false both for a
     * stored false and for a name never written.
     */
    fun cacheBoolean(name: String, bool: Boolean): Boolean {
        return MMKV.mmkvWithID("xhcm_cache").encode(name, bool)
    }

    fun isBoolean(name: String): Boolean {
        return MMKV.mmkvWithID("xhcm_cache").decodeBool(name, false)
    }

    //缓存电话号
    fun setMobile(location: String) {
        // Same key "mobile" as setOpenMobile, but in the "mobileUser" store, so the two numbers
        // never overwrite each other.
        MMKV.mmkvWithID("mobileUser").encode("mobile", location)
    }

    fun getMobile(): String {
        // The "" default is what comes back for an absent key, and the !! relies on it to give a
        // non-null String.
        return MMKV.mmkvWithID("mobileUser").decodeString("mobile", "")!!
    }

    //登录密码状态
    fun setLoginPwdStatus(loginPwdStatus: Boolean) {
        MMKV.mmkvWithID("loginPwdStatus").encode("pwdStatus", loginPwdStatus)
    }

    fun getLoginPwdStatus(): Boolean {
        return MMKV.mmkvWithID("loginPwdStatus").decodeBool("pwdStatus", false)
    }

    //缓存电话号
    fun setOpenMobile(mobile: String) {
        // Separate "mobileOpen" store, so it does not touch the number kept by setMobile.
        MMKV.mmkvWithID("mobileOpen").encode("mobile", mobile)
    }

    fun getOpenMobile(): String {
        return MMKV.mmkvWithID("mobileOpen").decodeString("mobile", "")!!
    }


    fun setBindSuperiorStatus(location: Int) {
        MMKV.mmkvWithID("bindSuperiorStatus1").encode("bindSuperiorStatus", location)
    }

    fun getBindSuperiorStatus(): Int {
        return MMKV.mmkvWithID("bindSuperiorStatus1").decodeInt("bindSuperiorStatus", 0)
    }

    //首页数据
    fun getIndexHomeData(): IndexHomeData {
        // Same empty-string rule as getUser: setIndexHomeData(null) stores "", so the next read
        // takes the placeholder branch.
        val userStr = MMKV.mmkvWithID("indexHome").decodeString("IndexHomeData")
        // Placeholder used when nothing is stored: the numeric fields are -1 and the second field
        // is "0", so a -1 marks missing home data.
        return if (TextUtils.isEmpty(userStr)) IndexHomeData(
            -1,
            "0",
            "",
            -1,
            -1,
            -1,
            "",
            -1,
            -1,
            -1
        ) else Gson().fromJson(userStr, IndexHomeData::class.java)
    }

    /**
     * Null clears the entry to "" rather than deleting the key, and any other value is stored as
     * Gson JSON.
     */
    fun setIndexHomeData(indexHomeData: IndexHomeData?) {
        val mmp = MMKV.mmkvWithID("indexHome")
        if (indexHomeData == null) {
            mmp.encode("IndexHomeData", "")
        } else {
            mmp.encode("IndexHomeData", Gson().toJson(indexHomeData))
        }
    }


    //经纬度
    fun setLatitude(location: String) {
        // Latitude, longitude and city name share the one "location" store under separate keys, so
        // each can be updated alone.
        MMKV.mmkvWithID("location").encode("latitude", location)
    }

    fun getLatitude(): String {
        return MMKV.mmkvWithID("location").decodeString("latitude", "")!!
    }

    fun setAddrStr(location: String) {
        MMKV.mmkvWithID("addrStr").encode("AddrStrName", location)
    }

    fun getAddrStr(): String {
        return MMKV.mmkvWithID("addrStr").decodeString("AddrStrName", "")!!
    }


    fun setReleaseEditorType(imgType: Int) {
        // Stored under the key "killType" in the "releaseEditor" store, and an unset value reads
        // as 0.
        MMKV.mmkvWithID("releaseEditor").encode("killType", imgType)
    }

    fun getReleaseEditorType(): Int {
        return MMKV.mmkvWithID("releaseEditor").decodeInt("killType", 0)
    }

    fun setImgType(imgType: Int) {
        MMKV.mmkvWithID("img").encode("imgType", imgType)
    }

    fun getImgType(): Int {
        // Defaults to -1, unlike the Int getters here that default to 0, so -1 means no image type
        // was stored.
        return MMKV.mmkvWithID("img").decodeInt("imgType", -1)
    }

    //城市
    fun setCityName(location: String) {
        MMKV.mmkvWithID("location").encode("cityName", location)
    }

    fun getCityName(): String {
        // Unlike the other location strings, an unset city reads as "未定位" rather than "", so an
        // empty check will not detect a missing city.
        return MMKV.mmkvWithID("location").decodeString("cityName", "未定位")!!
    }

    //返点率缓存
    fun setPayBonusRate(bonusRate: String) {
        MMKV.mmkvWithID("payBonusRate").encode("bonusRate", bonusRate)
    }

    fun getPayBonusRate(): String {
        return MMKV.mmkvWithID("payBonusRate").decodeString("bonusRate", "")!!
    }

    //能支付的最大金额
    fun setMaxPayBonus(bonusRate: String) {
        MMKV.mmkvWithID("maxPayBonus").encode("toPayBonus", bonusRate)
    }

    fun getMaxPayBonus(): String {
        return MMKV.mmkvWithID("maxPayBonus").decodeString("toPayBonus", "")!!
    }

    /**
     * The storeId property below is read-only, so this is the way to change the stored value.
     */
    fun setStoreId(store_Id: Int) {
        MMKV.mmkvWithID("storeId").encode("toStoreId", store_Id)
    }

    fun getStoreId(): Int {
        return MMKV.mmkvWithID("storeId").decodeInt("toStoreId", 0)
    }

    //司机ID
    fun setDriverId(location: String) {
        MMKV.mmkvWithID("driver").encode("driverId", location)
    }

    fun getDriverId(): String {
        return MMKV.mmkvWithID("driver").decodeString("driverId", "")!!
    }

    //省编码
    fun setAreaId(areaId: Int) {
        MMKV.mmkvWithID("areaId").encode("areaCode", areaId)
    }

    fun getAreaId(): Int {
        return MMKV.mmkvWithID("areaId").decodeInt("areaCode", 0)
    }

    //供应商ID
    fun setSupplierId(location: String) {
        MMKV.mmkvWithID("supplier").encode("supplierId", location)
    }

    fun getSupplierId(): String {
        return MMKV.mmkvWithID("supplier").decodeString("supplierId", "")!!
    }

    //重铬酸钾
    fun setCH(location: String) {
        MMKV.mmkvWithID("ch").encode("chName", location)
    }

    fun getCH(): String {
        return MMKV.mmkvWithID("ch").decodeString("chName", "")!!
    }

    //高锰酸钾
    fun setKL(kl: String) {
        MMKV.mmkvWithID("kls").encode("klName", kl)
    }

    fun getKL(): String {
        return MMKV.mmkvWithID("kls").decodeString("klName", "")!!
    }

    //经纬度
    fun setLongitude(location: String) {
        MMKV.mmkvWithID("location").encode("longitude", location)
    }

    fun getLongitude(): String {
        return MMKV.mmkvWithID("location").decodeString("longitude", "")!!
    }

    //区域码
    fun setAdCode(adCode: String) {
        MMKV.mmkvWithID("adCode").encode("adCode", adCode)
    }

    /**
     * The only String getter here that keeps decodeString's nullable result instead of asserting
     * it with !!.
     */
    fun getAdCode(): String? {
        return MMKV.mmkvWithID("adCode").decodeString("adCode", "")
    }

    //主播礼物语音开关
    fun setIncomeVoiceSwitch(incomeVoiceSwitch: Int) {
        MMKV.mmkvWithID("voiceSwitch").encode("incomeVoiceSwitch", incomeVoiceSwitch)
    }

    /**
     * 判断 0 图标是否可选中 0 默认 1可选
     */
    fun getIncomeVoiceSwitch(): Int {
        // An unset switch reads as 0, the default state in the comment above.
        return MMKV.mmkvWithID("voiceSwitch").decodeInt("incomeVoiceSwitch", 0)
    }

    /**
     * 真实姓名
     */
    fun setTrueName(trueName: String) {
        MMKV.mmkvWithID("sfz").encode("trueName", trueName)
    }

    fun getTrueName(): String {
        return MMKV.mmkvWithID("sfz").decodeString("trueName", "")!!
    }

    /**
     *  身份证号
     */
    fun setCertId(trueName: String) {
        // Writes the certId key in the same "sfz" store as the real name; the parameter name does
        // not change which key is used.
        MMKV.mmkvWithID("sfz").encode("certId", trueName)
    }

    fun getCertId(): String {
        return MMKV.mmkvWithID("sfz").decodeString("certId", "")!!
    }


    /**
     * 存储文件相关信息
     */
    fun setFilePath(filePath: String) {
        MMKV.mmkvWithID("filePath").encode("filePath", filePath)
    }

    fun getFilePath(): String {
        return MMKV.mmkvWithID("filePath").decodeString("filePath", "")!!
    }


    fun setFileName(location: String) {
        MMKV.mmkvWithID("fileName").encode("fileName", location)
    }

    fun getFileName(): String {
        return MMKV.mmkvWithID("fileName").decodeString("fileName", "")!!
    }

    fun setFileTime(location: String) {
        MMKV.mmkvWithID("fileTime").encode("fileTime", location)
    }

    fun getFileTime(): String {
        return MMKV.mmkvWithID("fileTime").decodeString("fileTime", "")!!
    }

    /**
     * The "dpid" store also holds the two keys written by setTimeAndDistance.
     */
    fun setFoodListDetails(mFoodListDetails: Int) {
        MMKV.mmkvWithID("dpid").encode("mFoodListDetails", mFoodListDetails)
    }

    fun getFoodListDetails(): Int {
        return MMKV.mmkvWithID("dpid").decodeInt("mFoodListDetails", 0)
    }

    /**
     * Writes both values to "dpid" in two separate calls; exhibitTime may be null and is passed to
     * encode as it is.
     */
    fun setTimeAndDistance(exhibitTime: String?, distance: String) {
        MMKV.mmkvWithID("dpid").encode("exhibitTime", exhibitTime)
        MMKV.mmkvWithID("dpid").encode("distance", distance)
    }

    fun setBankName(bankName: String) {
        MMKV.mmkvWithID("yhk").encode("bankName", bankName)
    }

    fun getBankName(): String {
        return MMKV.mmkvWithID("yhk").decodeString("bankName", "")!!
    }

    /**
     * Writes the card number under "bankCardNo", next to bankName in the "yhk" store, whatever the
     * parameter is called.
     */
    fun setBankCardNo(bankName: String) {
        MMKV.mmkvWithID("yhk")
            .encode("bankCardNo", bankName)
    }

    fun getBankCardNo(): String {
        return MMKV.mmkvWithID("yhk").decodeString("bankCardNo", "")!!
    }

    fun setMerUserId(merUserId: String) {
        MMKV.mmkvWithID("zsh").encode("merUserId", merUserId)
    }

    fun getMerUserId(): String {
        return MMKV.mmkvWithID("zsh").decodeString("merUserId", "")!!
    }

    /**
     * "merUserIdz" is a second key in the "zsh" store, so setting it leaves "merUserId" untouched.
     */
    fun setMerUserIdz(merUserId: String) {
        MMKV.mmkvWithID("zsh").encode("merUserIdz", merUserId)
    }

    fun getMerUserIdz(): String {
        return MMKV.mmkvWithID("zsh").decodeString("merUserIdz", "")!!
    }

    fun setMenAndWomen(incomeVoiceSwitch: Int) {
        MMKV.mmkvWithID("menAndWomen").encode("isMenAndWomen", incomeVoiceSwitch)
    }

    fun getMenAndWomen(): Int {
        return MMKV.mmkvWithID("menAndWomen").decodeInt("isMenAndWomen", 0)
    }

    //存储搜索历史
    fun setSearchHistoryData(searchResponseStr: String) {
        // Takes text that is already serialized, and getSearchHistoryData parses it as a JSON
        // array of strings; for example ["a","b"] reads back as a two-element list.
        MMKV.mmkvWithID("cache").encode("history", searchResponseStr)
    }

    /**
     * Returns a new list on every call, so changes to it are not stored until the whole list is
     * written back through setSearchHistoryData. When no history is stored the result is an empty
     * list.
     */
    fun getSearchHistoryData(): ArrayList<String> {
        val data = MMKV.mmkvWithID("cache").decodeString("history")
        return if (TextUtils.isEmpty(data)) ArrayList() else
            Gson().fromJson(data, object : TypeToken<ArrayList<String>>() {}.type)
    }

    // Property forms of the accessors above, for callers that write ToolCache.x / ToolCache.x = v.
    @get:JvmName("userProp") @set:JvmName("userPropSet") var user: UserInfo get() = getUser(); set(v) = setUser(v)
    /**
     * The JvmName annotations give each property accessor its own JVM name, since the default
     * getIndexHomeData/setIndexHomeData names would clash with the functions above. The property
     * type is non-null, so clearing the home data still needs setIndexHomeData(null).
     */
    @get:JvmName("indexHomeDataProp") @set:JvmName("indexHomeDataPropSet") var indexHomeData: IndexHomeData get() = getIndexHomeData(); set(v) = setIndexHomeData(v)
    @get:JvmName("bindSuperiorStatusProp") @set:JvmName("bindSuperiorStatusPropSet") var bindSuperiorStatus: Int get() = getBindSuperiorStatus(); set(v) = setBindSuperiorStatus(v)
    @get:JvmName("mobileProp") @set:JvmName("mobilePropSet") var mobile: String get() = getMobile(); set(v) = setMobile(v)
    @get:JvmName("loginPwdStatusProp") @set:JvmName("loginPwdStatusPropSet") var loginPwdStatus: Boolean get() = getLoginPwdStatus(); set(v) = setLoginPwdStatus(v)
    @get:JvmName("latitudeProp") @set:JvmName("latitudePropSet") var latitude: String get() = getLatitude(); set(v) = setLatitude(v)
    @get:JvmName("longitudeProp") @set:JvmName("longitudePropSet") var longitude: String get() = getLongitude(); set(v) = setLongitude(v)
    @get:JvmName("cityNameProp") @set:JvmName("cityNamePropSet") var cityName: String get() = getCityName(); set(v) = setCityName(v)
    @get:JvmName("addrStrProp") @set:JvmName("addrStrPropSet") var addrStr: String get() = getAddrStr(); set(v) = setAddrStr(v)
    /**
     * Reading may give null, but assigning null throws a NullPointerException at the !! before
     * anything is written.
     */
    @get:JvmName("adCodeProp") @set:JvmName("adCodePropSet") var adCode: String? get() = getAdCode(); set(v) = setAdCode(v!!)
    @get:JvmName("imgTypeProp") @set:JvmName("imgTypePropSet") var imgType: Int get() = getImgType(); set(v) = setImgType(v)
    @get:JvmName("releaseEditorTypeProp") @set:JvmName("releaseEditorTypePropSet") var releaseEditorType: Int get() = getReleaseEditorType(); set(v) = setReleaseEditorType(v)
    /**
     * These three properties are read-only, and their values change only through setPayBonusRate,
     * setMaxPayBonus and setStoreId.
     */
    @get:JvmName("payBonusRateProp") val payBonusRate: String get() = getPayBonusRate()
    @get:JvmName("maxPayBonusProp") val maxPayBonus: String get() = getMaxPayBonus()
    @get:JvmName("storeIdProp") val storeId: Int get() = getStoreId()
    @get:JvmName("driverIdProp") @set:JvmName("driverIdPropSet") var driverId: String get() = getDriverId(); set(v) = setDriverId(v)
    @get:JvmName("supplierIdProp") @set:JvmName("supplierIdPropSet") var supplierId: String get() = getSupplierId(); set(v) = setSupplierId(v)
    @get:JvmName("CHProp") @set:JvmName("CHPropSet") var CH: String get() = getCH(); set(v) = setCH(v)
    @get:JvmName("trueNameProp") @set:JvmName("trueNamePropSet") var trueName: String get() = getTrueName(); set(v) = setTrueName(v)
    @get:JvmName("certIdProp") @set:JvmName("certIdPropSet") var certId: String get() = getCertId(); set(v) = setCertId(v)
    @get:JvmName("filePathProp") @set:JvmName("filePathPropSet") var filePath: String get() = getFilePath(); set(v) = setFilePath(v)
    @get:JvmName("fileNameProp") @set:JvmName("fileNamePropSet") var fileName: String get() = getFileName(); set(v) = setFileName(v)
    @get:JvmName("fileTimeProp") @set:JvmName("fileTimePropSet") var fileTime: String get() = getFileTime(); set(v) = setFileTime(v)
    @get:JvmName("bankNameProp") @set:JvmName("bankNamePropSet") var bankName: String get() = getBankName(); set(v) = setBankName(v)
    @get:JvmName("bankCardNoProp") @set:JvmName("bankCardNoPropSet") var bankCardNo: String get() = getBankCardNo(); set(v) = setBankCardNo(v)
    @get:JvmName("merUserIdProp") @set:JvmName("merUserIdPropSet") var merUserId: String get() = getMerUserId(); set(v) = setMerUserId(v)
    /**
     * Maps to the "merUserIdz" key, not the "merUserId" key behind the property above.
     */
    @get:JvmName("merUserIdzProp") @set:JvmName("merUserIdzPropSet") var merUserIdz: String get() = getMerUserIdz(); set(v) = setMerUserIdz(v)
}
