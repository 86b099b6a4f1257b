package com.belvelio.utils

import com.belvelio.global.util.FileUtil

class Constant {
    companion object {
        val VERSION = 1
        val NO_AUTHORIZATION = "NO-AUTHORIZATION"
        val NO_LOGIN = "NO-LOGIN"
        val PASS_ALL = "PASS-ALL"
        val CALLBACK = "CALLBACK"
        val NEXT_ACTION = "next-action-control"
        val NEXT_URL = "next-action-control-url"
        val NEXT_STATE = "next-action-control-state"
        val NEXT_APPID = "next-action-control-appid"
        val NEXT_TEMPORARY = "next-action-control-temporary"

        private const val STATE = "state"
        private const val APPID = "appid"
        private const val CBTYPE = "cbtype"
        private const val TEMPORARY = "temporary"

        val CACH_PATH: String = FileUtil.getStoragePath() + "xtsf"

        /**
         * 待办任务列表
         */
        val TO_DO_TASK_URL =
                "http://op.workflow.example/workflow-system/horizon/workflow/workcenter/todo/list.wf?sEcho=1&iColumns=11&sColumns=%2Ctitle%2Ctitle%2Ctitle%2Ctitle%2Ctitle%2Ctitle%2CflowName%2CsendUserName%2CsendTime%2CsendSubjectionName&iDisplayStart=0&iDisplayLength=10&mDataProp_0=workId&sSearch_0=&bRegex_0=false&bSearchable_0=true&bSortable_0=true&mDataProp_1=title&sSearch_1=&bRegex_1=false&bSearchable_1=true&bSortable_1=true&mDataProp_2=title&sSearch_2=&bRegex_2=false&bSearchable_2=true&bSortable_2=true&mDataProp_3=title&sSearch_3=&bRegex_3=false&bSearchable_3=true&bSortable_3=true&mDataProp_4=title&sSearch_4=&bRegex_4=false&bSearchable_4=true&bSortable_4=true&mDataProp_5=title&sSearch_5=&bRegex_5=false&bSearchable_5=true&bSortable_5=true&mDataProp_6=title&sSearch_6=&bRegex_6=false&bSearchable_6=true&bSortable_6=true&mDataProp_7=flowName&sSearch_7=&bRegex_7=false&bSearchable_7=true&bSortable_7=true&mDataProp_8=sendUserName&sSearch_8=&bRegex_8=false&bSearchable_8=true&bSortable_8=true&mDataProp_9=sendTime&sSearch_9=&bRegex_9=false&bSearchable_9=true&bSortable_9=true&mDataProp_10=sendSubjectionName&sSearch_10=&bRegex_10=false&bSearchable_10=true&bSortable_10=true&sSearch=&bRegex=false&iSortCol_0=9&sSortDir_0=desc&iSortingCols=1"
    }
}
