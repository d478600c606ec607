/*
 * Drives key-based paging: each load requests the page for the current key and reports refresh and
 * loading flags. It then either records the failing key and calls onError, or hands the items to
 * onSuccess and advances the key with getNextKey. A recorded error blocks loads at that key until
 * tryAgain or reset clears it.
 */
package com.belterel.ihouseerpa.common.lib.paging

class DefaultPaginator<Key, Item>(
    // 起始点 比如说搜索页 用0  订单页面 用当前状态
    private val initialKey: Key,
    // 下拉刷新中
    private val onRefreshUpdated: (Boolean) -> Unit,
    // 加载中的状态
    private val onLoadUpdated: (Boolean) -> Unit,
    // 请求的回调 返回列表数据
    private val onRequest: suspend (nextKey:Key) -> Result<List<Item>>,
    // 获取下一个key
    private val getNextKey: suspend (List<Item>)->Key,
    // 错误处理
    private val onError: suspend (Throwable?)->Unit,
    // 成功处理
    private val onSuccess: suspend (items:List<Item>,newKey:Key)->Unit
):Paginator<Key,Item> {

    private var currentKey = initialKey // 当前key
    private var isMakingRequest = false  // 是否正在请求
    private  var currentError:Pair<Key,Throwable>?=null //当前错误

    override suspend fun loadNextItems() {
        //如果上一次没成功就不往下走
        if(currentError?.first==currentKey)
            return
        if(isMakingRequest){
            // 正在请求中
            return
        }
        isMakingRequest=true
        // Refresh is reported only when fetching the initial key, such as the first page after
        // reset.
        onRefreshUpdated(currentKey == initialKey)
        onLoadUpdated(true)
        val result = onRequest(currentKey) //接口请求回调传入当前的Key
        // This is cleared before the callbacks below, so the guard only rejects calls that overlap
        // the suspended request.
        isMakingRequest=false

        val error=result.exceptionOrNull()

        if(error!=null){
            // 有错误的时候
            currentError= currentKey to error
            onError(error) //错误回调
            onLoadUpdated(false)
            onRefreshUpdated(false)
            return
        }
        val items=result.getOrThrow() //拿到列表数据  数据类型由RQ回调的<List<Item>类型决定
        currentError=null //将错误变空
        onError(null) //错误回调
        onSuccess(items,currentKey)
        // The key advances only after success, so a failed load keeps the same key for the retry.
        currentKey =getNextKey(items) //下一个key
        onRefreshUpdated(false) //刷新状态
        onLoadUpdated(false) //加载中的状态
    }

    override fun reset() {
        currentKey=initialKey

        currentError=null
    }

    override suspend fun tryAgain() {
        currentError=null
        loadNextItems()
    }

}
