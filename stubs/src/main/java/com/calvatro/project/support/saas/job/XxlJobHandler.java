// Stand-in for the framework's multi-company xxl-job handler: runs the job once per company id
// of the setting `stubs.job.company-ids` (comma list), with that company set in the context.
package com.calvatro.project.support.saas.job;

import com.calvatro.architecture.caddy.SystemContext;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.util.ShardingUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.util.StringUtils;

public abstract class XxlJobHandler<T> extends IJobHandler implements EnvironmentAware {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    private Environment environment;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        T value = parseParam(param);
        ShardingUtil.ShardingVO shard = ShardingUtil.getShardingVo();
        int shardIndex = shard == null ? 0 : shard.getIndex();
        int shardCount = shard == null ? 1 : shard.getTotal();
        Long previous = SystemContext.getCompanyId();
        try {
            for (String id : StringUtils.commaDelimitedListToStringArray(environment.getProperty("stubs.job.company-ids", ""))) {
                Long companyId = Long.valueOf(id.trim());
                SystemContext.setCompanyId(companyId);
                doExecuteOnCompanyId(companyId, value, shardIndex, shardCount);
            }
        } finally {
            SystemContext.setCompanyId(previous);
        }
        return SUCCESS;
    }

    protected abstract T parseParam(String param);

    protected abstract void doExecuteOnCompanyId(Long companyId, T param, int shardIndex, int shardCount) throws Exception;
}
