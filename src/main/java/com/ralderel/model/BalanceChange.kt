/*
 * Records one balance change, stored in the BalanceChange table and read from JSON by field name.
 * getType reports 0 for every instance.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "BalanceChange")
class BalanceChange : DateObject() {
  companion object {
    const val TRANSACTION_TYPE_ADD = 1
    const val TRANSACTION_TYPE_WITHDRAW = 2
    const val TRANSACTION_TYPE_CANCEL = 3
  }

  @DatabaseField(id = true)
  @SerializedName("id") @JvmField var id: Long = 0
  @DatabaseField
  @SerializedName("value") @JvmField var value: Int = 0
  @DatabaseField
  @SerializedName("message") @JvmField var message: String? = null
  @DatabaseField
  @SerializedName("voucherConfigPrizeName") @JvmField var voucherConfigPrizeName: String? = null
  /**
   * A plain Int with default 0, which matches none of the constants 1 to 3.
   */
  @DatabaseField @SerializedName("transactionType") @JvmField var transactionType = 0
  @DatabaseField @SerializedName("locationName") @JvmField var locationName: String? = null

  override fun getType() = 0
}
