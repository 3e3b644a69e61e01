/*
 * Callbacks that report call start, elapsed duration, members joining, leaving or changing status,
 * and single-call confirmation.
 */
package com.garmevo.call

import com.garmevo.call.entity.CallMemberExEntity

interface CallManagerEvent {

    fun onCallStart()

    fun onUpdateDuring(during:Long)

    fun onCallMemberAdd(members: List<CallMemberExEntity>)

    fun onCallMemberDel(member: CallMemberExEntity)

    fun onCallMemberStatusUpdate(member: CallMemberExEntity)

    fun onSingleConfirm()
}
